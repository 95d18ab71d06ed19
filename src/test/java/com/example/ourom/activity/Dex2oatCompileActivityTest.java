package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.base.common.dialog.ConfirmDialog;
import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.example.ourom.dialog.CpuCoreSelectDialog;
import com.example.ourom.service.Dex2oatCompileService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class Dex2oatCompileActivityTest {

    @After
    public void tearDown() throws Exception {
        PartitionTestSupport.reset();
        ThermalRemoveActivityTest.clearSnackbars();
    }

    @Test
    public void compileInEverythingModeRunsTheServiceForTheUserApps() throws Exception {
        File bin = TestUtil.fakeCommands("su", "echo rooted", "cmd", "exit 0", "getprop", "echo");
        Dex2oatCompileActivity activity = PartitionTestSupport.open(Dex2oatCompileActivity.class, null);
        activity.findViewById(R.id.clModeEverything).performClick();
        activity.findViewById(R.id.tvCompile).performClick();
        PartitionTestSupport.dialog(activity, ConfirmDialog.class).findViewById(R.id.tvConfirm).performClick();

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("everything", intent.getStringExtra(Dex2oatCompileService.EXTRA_MODE));
        assertEquals(0, intent.getIntExtra(Dex2oatCompileService.EXTRA_SCOPE, -1));
        Robolectric.buildService(Dex2oatCompileService.class, intent).create().startCommand(0, 0);

        PartitionTestSupport.assertShows(activity, activity.getString(R.string.dex2oat_compile_done));
        assertTrue(TestUtil.calls(bin), TestUtil.calls(bin).contains("cmd package compile -m everything -f com.example.ourom\n"));
    }

    @Test
    public void chosenBootThreadCountIsSetForAllThreeProperties() throws Exception {
        File bin = TestUtil.fakeCommands("su", "echo rooted", "getprop", "echo", "setprop", "exit 0");
        Dex2oatCompileActivity activity = PartitionTestSupport.open(Dex2oatCompileActivity.class, null);
        activity.findViewById(R.id.ivThreadBootEdit).performClick();
        PartitionTestSupport.dialog(activity, CpuCoreSelectDialog.class).findViewById(R.id.tvConfirm).performClick();

        String cores = String.valueOf(Runtime.getRuntime().availableProcessors());
        TestUtil.waitFor(() -> activity.getString(R.string.dex2oat_thread_save_success).equals(TestUtil.lastToast()));
        TestUtil.waitFor(() -> {
            try {
                return TestUtil.calls(bin).contains("setprop dalvik.vm.dex2oat-threads");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertTrue(TestUtil.calls(bin), TestUtil.calls(bin).contains("setprop dalvik.vm.boot-dex2oat-threads " + cores + "\n"));
        assertEquals(cores, ((android.widget.TextView) activity.findViewById(R.id.tvThreadBootValue)).getText().toString());
    }
}
