package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.base.common.utils.MethodStatusUtils;
import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.example.ourom.eventbusbean.JunkCleanScanResultBean;
import com.example.ourom.service.JunkCleanDeleteService;
import com.example.ourom.service.JunkCleanService;
import com.topjohnwu.superuser.Shell;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class JunkCleanActivityTest {
    /** Root for the screen's check; busybox (which the toybox stand-in hands on to) logs the script it is given. */
    private static final String[] DEVICE = {"su", "echo rooted", "busybox", "[ -f \"$2\" ] && cat \"$2\" >> \"$(dirname \"$0\")/calls.log\"; true"};

    @After
    public void tearDown() {
        System.clearProperty(Shell.PATH_PROPERTY);
    }

    private static Fragment topFragment(JunkCleanActivity activity, Class<?> type) {
        TestUtil.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        Fragment fragment = activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
        TestUtil.waitFor(() -> fragment.getView() != null);
        return fragment;
    }

    @Test
    public void phoneStorageScanRunsTheFindScriptAndReportsNothingFound() throws Exception {
        File bin = TestUtil.fakeCommands(DEVICE);
        // As at the app's start: unpacks the device tools (toybox hands on to busybox).
        MethodStatusUtils.echoAssetsFile();
        JunkCleanActivity activity = Robolectric.buildActivity(JunkCleanActivity.class).setup().get();
        activity.findViewById(R.id.clEmptyFolder).performClick();
        DialogFragment dialog = (DialogFragment) topFragment(activity, com.example.ourom.dialog.JunkCleanScanDirDialog.class);
        dialog.getView().findViewById(R.id.clPhoneStorage).performClick();
        TestUtil.settle();

        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(JunkCleanService.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildService(JunkCleanService.class, intent).create().startCommand(0, 0);
        TestUtil.settle();
        // The find command is hidden, so the scan finds nothing here and the screen says so.
        TestUtil.waitFor(() -> activity.getString(R.string.junk_clean_service_scan_empty).equals(TestUtil.lastToast()));
        assertTrue(TestUtil.calls(bin).contains("getShell37sh "));
        assertTrue(TestUtil.calls(bin).contains("find_sdcard.sh"));
    }

    @Test
    public void scanResultsListedAndOnlyTickedPathsDeleted() throws Exception {
        File bin = TestUtil.fakeCommands(DEVICE);
        File dir = Files.createTempDirectory("junk").toFile();
        File emptyFile = new File(dir, "empty.txt");
        File emptyFolder = new File(dir, "emptyDir");
        assertTrue(emptyFile.createNewFile() && emptyFolder.mkdir());
        JunkCleanActivity activity = Robolectric.buildActivity(JunkCleanActivity.class).setup().get();

        EventBus.getDefault().post(new JunkCleanScanResultBean(new ArrayList<>(Arrays.asList(emptyFile.getPath(), emptyFolder.getPath()))));
        DialogFragment dialog = (DialogFragment) topFragment(activity, com.example.ourom.dialog.JunkCleanPendingDeleteDialog.class);
        RecyclerView list = dialog.getView().findViewById(R.id.rvPendingDelete);
        TestUtil.settle();
        // Every found path starts ticked; the user unticks the folder.
        list.getChildAt(1).performClick();
        TestUtil.settle();
        assertEquals(activity.getString(R.string.junk_clean_pending_delete_count, 1),
                ((TextView) dialog.getView().findViewById(R.id.tvCount)).getText().toString());
        dialog.getView().findViewById(R.id.tvConfirm).performClick();
        TestUtil.settle();

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(JunkCleanDeleteService.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildService(JunkCleanDeleteService.class, intent).create().startCommand(0, 0);
        TestUtil.waitFor(() -> activity.getString(R.string.junk_clean_delete_service_done).equals(TestUtil.lastToast()));
        String calls = TestUtil.calls(bin);
        assertTrue(calls, calls.contains("rm -rf " + emptyFile.getPath()));
        assertFalse(calls, calls.contains(emptyFolder.getPath()));
    }
}
