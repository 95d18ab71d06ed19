package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.base.common.dialog.ConfirmDialog;
import com.base.common.utils.MMKVStorageUtils;
import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.example.ourom.service.RecRootService;
import com.example.ourom.viewmodel.RecRootActivityViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class RecRootActivityTest {

    @After
    public void tearDown() throws Exception {
        PartitionTestSupport.reset();
        ThermalRemoveActivityTest.clearSnackbars();
    }

    private static RecRootActivity open(String outDir) throws Exception {
        PartitionTestSupport.phone();
        TestUtil.fakeCommands("su", "echo rooted");
        MMKVStorageUtils.put("RecRootActivity_outputDirPath", outDir);
        return PartitionTestSupport.open(RecRootActivity.class, null);
    }

    /** magiskboot can't unpack here, so the service ends on its error path for the image. */
    @Test
    public void rootPatchOfAddedRecoveryImageRunsTheServiceAndReportsTheFailedUnpack() throws Exception {
        File image = File.createTempFile("recovery", ".img");
        Files.write(image.toPath(), "recovery image".getBytes());
        File out = Files.createTempDirectory("out").toFile();
        RecRootActivity activity = open(out.getAbsolutePath());
        RecRootActivityViewModel viewModel = new ViewModelProvider(activity).get(RecRootActivityViewModel.class);
        // The screen first scans the phone for recovery partitions (it has none) and posts the
        // list it found; the file the user picks with "add file" comes after that.
        TestUtil.waitFor(() -> viewModel.getPartitionsLiveData().getValue() != null);
        viewModel.addCustomFile(image.getAbsolutePath());
        RecyclerView list = activity.findViewById(R.id.rvPartitions);
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() == 1);

        activity.findViewById(R.id.tvStart).performClick();
        PartitionTestSupport.dialog(activity, ConfirmDialog.class).findViewById(R.id.tvConfirm).performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(RecRootService.class.getName(), intent.getComponent().getClassName());
        assertFalse(activity.findViewById(R.id.tvStart).isEnabled());
        Robolectric.buildService(RecRootService.class, intent).create().startCommand(0, 0);

        PartitionTestSupport.assertShows(activity, activity.getString(R.string.rec_root_service_failed, image.getAbsolutePath()));
        PartitionTestSupport.assertShows(activity, activity.getString(R.string.rec_root_service_done));
        assertEquals(0, out.list().length);
        TestUtil.waitFor(() -> activity.findViewById(R.id.tvStart).isEnabled());
    }

    @Test
    public void emptyOutputFolderAndEmptyPartitionListAreRefused() throws Exception {
        RecRootActivity activity = open("");
        activity.findViewById(R.id.tvStart).performClick();
        assertEquals(activity.getString(R.string.img_pack_task_output_dir_empty), TestUtil.lastToast());

        ((android.widget.TextView) activity.findViewById(R.id.tvOutputDirPath)).setText("/tmp");
        TestUtil.setUfs(true);
        activity.findViewById(R.id.tvStart).performClick();
        PartitionTestSupport.assertShows(activity, activity.getString(R.string.rec_root_partition_empty));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
