package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.base.common.dialog.ConfirmDialog;
import com.base.common.utils.MMKVStorageUtils;
import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.example.ourom.service.KernelToleranceService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class KernelToleranceActivityTest {

    @After
    public void tearDown() throws Exception {
        PartitionTestSupport.reset();
        ThermalRemoveActivityTest.clearSnackbars();
    }

    private static KernelToleranceActivity open(String outDir) {
        MMKVStorageUtils.put("KernelToleranceActivity_outputDirPath", outDir);
        return PartitionTestSupport.open(KernelToleranceActivity.class, null);
    }

    /** magiskboot can't unpack here, so the service ends on its error path for the partition. */
    @Test
    public void patchOfBootPartitionRunsTheServiceAndReportsTheFailedUnpack() throws Exception {
        File byName = PartitionTestSupport.phone("boot_a", "kernel image");
        TestUtil.fakeCommands("su", "echo rooted");
        File out = Files.createTempDirectory("out").toFile();
        KernelToleranceActivity activity = open(out.getAbsolutePath());
        RecyclerView list = activity.findViewById(R.id.rvPartitions);
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() == 1);

        activity.findViewById(R.id.tvStart).performClick();
        PartitionTestSupport.dialog(activity, ConfirmDialog.class).findViewById(R.id.tvConfirm).performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(KernelToleranceService.class.getName(), intent.getComponent().getClassName());
        assertFalse(intent.getBooleanExtra(KernelToleranceService.EXTRA_REMOVE, true));
        assertFalse(activity.findViewById(R.id.tvStart).isEnabled());
        Robolectric.buildService(KernelToleranceService.class, intent).create().startCommand(0, 0);

        PartitionTestSupport.assertShows(activity, activity.getString(R.string.kernel_tolerance_service_failed, byName + "/boot_a"));
        PartitionTestSupport.assertShows(activity, activity.getString(R.string.kernel_tolerance_service_done));
        assertEquals(0, out.list().length);
        TestUtil.waitFor(() -> activity.findViewById(R.id.tvStart).isEnabled());
    }

    @Test
    public void emptyOutputFolderAndEmptySelectionAreRefused() throws Exception {
        PartitionTestSupport.phone();
        TestUtil.fakeCommands("su", "echo rooted");
        KernelToleranceActivity activity = open("");
        activity.findViewById(R.id.tvStart).performClick();
        assertEquals(activity.getString(R.string.img_pack_task_output_dir_empty), TestUtil.lastToast());

        ((android.widget.TextView) activity.findViewById(R.id.tvOutputDirPath)).setText("/tmp");
        activity.findViewById(R.id.tvRemove).performClick();
        PartitionTestSupport.assertShows(activity, activity.getString(R.string.kernel_tolerance_select_tip));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
