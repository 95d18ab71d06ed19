package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Switch;
import android.widget.TextView;

import com.base.common.utils.DataConstants;
import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.topjohnwu.superuser.Shell;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ExtraFeaturesActivityTest {

    @After
    public void tearDown() {
        System.clearProperty(Shell.PATH_PROPERTY);
        ReflectionHelpers.setStaticField(DataConstants.class, "isRoot", false);
    }

    /** A rooted phone whose SELinux mode starts as given: setenforce 0 / 1 changes what getenforce prints. */
    private static File rootedPhone(String mode) throws Exception {
        File bin = TestUtil.fakeCommands("su", "echo data",
                "getenforce", "cat \"$(dirname \"$0\")/mode\"",
                "setenforce", "if [ \"$1\" = 0 ]; then m=Permissive; else m=Enforcing; fi; echo $m > \"$(dirname \"$0\")/mode\"");
        java.nio.file.Files.write(new File(bin, "mode").toPath(), (mode + "\n").getBytes());
        return bin;
    }

    private static void waitForStatus(ExtraFeaturesActivity activity, String status) {
        String text = activity.getString(R.string.extra_selinux_current, status);
        TestUtil.waitFor(() -> text.equals(activity.<TextView>findViewById(R.id.tvSelinuxStatus).getText().toString()));
    }

    @Test
    public void eachCategoryOpensItsFeaturePage() {
        ExtraFeaturesActivity activity = Robolectric.buildActivity(ExtraFeaturesActivity.class).setup().get();

        int[] rows = {R.id.clSystem, R.id.clPerformance, R.id.clPersonalize, R.id.clConvenience};
        int[] types = {SystemFeaturesActivity.TYPE_SYSTEM, SystemFeaturesActivity.TYPE_PERFORMANCE,
                SystemFeaturesActivity.TYPE_PERSONALIZE, SystemFeaturesActivity.TYPE_CONVENIENCE};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(SystemFeaturesActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(types[i], intent.getIntExtra(SystemFeaturesActivity.EXTRA_TYPE, -1));
        }
    }

    @Test
    public void selinuxSwitchSendsSetenforceAndShowsTheModeTheShellGives() throws Exception {
        File bin = rootedPhone("Enforcing");
        ExtraFeaturesActivity activity = Robolectric.buildActivity(ExtraFeaturesActivity.class).setup().get();
        Switch selinux = activity.findViewById(R.id.switchSelinux);
        waitForStatus(activity, "Enforcing");
        assertTrue(selinux.isChecked());

        activity.findViewById(R.id.clSelinux).performClick();
        waitForStatus(activity, "Permissive");
        assertFalse(selinux.isChecked());
        assertTrue(TestUtil.calls(bin).contains("setenforce 0\n"));

        activity.findViewById(R.id.clSelinux).performClick();
        waitForStatus(activity, "Enforcing");
        assertTrue(selinux.isChecked());
        assertTrue(TestUtil.calls(bin).endsWith("setenforce 1\ngetenforce \n"));
    }

    @Test
    public void unreadableModeShowsUnknownAndSwitchingSetsEnforcing() throws Exception {
        File bin = TestUtil.fakeCommands("su", "echo data", "getenforce", "true", "setenforce", "true");
        ExtraFeaturesActivity activity = Robolectric.buildActivity(ExtraFeaturesActivity.class).setup().get();
        waitForStatus(activity, "Unknown");
        assertFalse(activity.<Switch>findViewById(R.id.switchSelinux).isChecked());

        activity.findViewById(R.id.clSelinux).performClick();
        TestUtil.waitFor(() -> {
            try {
                return TestUtil.calls(bin).contains("setenforce 1\n");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void withoutRootTheSwitchIsRefusedAndNothingIsSent() throws Exception {
        // su fails and /data can't be listed (this machine may have a /data of its own).
        File bin = TestUtil.fakeCommands("su", "exit 1", "ls", "exit 1", "getenforce", "echo Enforcing", "setenforce", "true");
        ExtraFeaturesActivity activity = Robolectric.buildActivity(ExtraFeaturesActivity.class).setup().get();
        waitForStatus(activity, "Enforcing");

        activity.findViewById(R.id.clSelinux).performClick();
        String notice = activity.getString(R.string.main_disclaimer_item1);
        TestUtil.waitFor(() -> TestUtil.shows(activity.getWindow().getDecorView(), notice));
        assertFalse(TestUtil.calls(bin).contains("setenforce"));
    }
}
