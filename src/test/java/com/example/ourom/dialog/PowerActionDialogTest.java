package com.example.ourom.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.base.common.dialog.ConfirmDialog;
import com.base.common.utils.DataConstants;
import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.topjohnwu.superuser.Shell;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/**
 * The reboot commands are hidden: the native stand-in gives each the name of its method, so a
 * script of that name on the shell's PATH shows which one an entry sends.
 */
@RunWith(RobolectricTestRunner.class)
public class PowerActionDialogTest {
    private ActivityController<AppCompatActivity> controller;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        System.clearProperty(Shell.PATH_PROPERTY);
        ReflectionHelpers.setStaticField(DataConstants.class, "isRoot", false);
    }

    @Test
    public void eachEntryAsksToConfirmAndSendsItsCommand() throws Exception {
        File bin = TestUtil.fakeCommands("su", "echo rooted", "getShell205", "", "getShell203", "", "getShell204", "",
                "getShell232", "", "getShell110", "", "getShell231", "");
        int[] rows = {R.id.clRecovery, R.id.clFastboot, R.id.clFastbootd, R.id.clEdl, R.id.clPowerOff, R.id.clReboot};
        int[] titles = {R.string.power_action_recovery_title, R.string.power_action_fastboot_title, R.string.power_action_fastbootd_title,
                R.string.power_action_edl_title, R.string.power_action_power_off_title, R.string.power_action_reboot_title};
        String[] commands = {"getShell205", "getShell203", "getShell204", "getShell232", "getShell110", "getShell231"};
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = controller.get();
        for (int i = 0; i < rows.length; i++) {
            PowerActionDialog dialog = PowerActionDialog.newInstance();
            dialog.show(activity.getSupportFragmentManager());
            TestUtil.waitFor(() -> dialog.getView() != null);
            dialog.getView().findViewById(rows[i]).performClick();
            TestUtil.waitFor(() -> dialog.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ConfirmDialog && f.getView() != null));
            View confirm = dialog.getChildFragmentManager().getFragments().get(0).getView();
            assertTrue(TestUtil.shows(confirm, activity.getString(titles[i])));
            String before = TestUtil.calls(bin);
            confirm.findViewById(com.base.common.R.id.tvConfirm).performClick();
            String command = commands[i];
            TestUtil.waitFor(() -> {
                try {
                    return TestUtil.calls(bin).length() > before.length();
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            });
            assertEquals(command + " \n", TestUtil.calls(bin).substring(before.length()).replace("su \n", ""));
            TestUtil.waitFor(() -> !dialog.isAdded());
        }
    }
}
