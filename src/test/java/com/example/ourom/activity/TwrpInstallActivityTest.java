package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.base.common.dialog.ConfirmDialog;
import com.base.common.utils.MMKVStorageUtils;
import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.example.ourom.service.TwrpInstallService;
import com.example.ourom.service.TwrpNoEnterService;
import com.example.ourom.viewmodel.TwrpInstallActivityViewModel;
import com.example.ourom.viewmodel.TwrpNoEnterActivityViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** Boot images with a TWRP ramdisk, and the TWRP no-enter patch. */
@RunWith(RobolectricTestRunner.class)
public class TwrpInstallActivityTest {

    @After
    public void tearDown() throws Exception {
        PartitionTestSupport.reset();
    }

    private static File twrpImage() throws Exception {
        File image = File.createTempFile("twrp", ".img");
        Files.write(image.toPath(), "twrp image".getBytes());
        return image;
    }

    private static Intent startedService(Class<?> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** magiskboot can't unpack here, so no ramdisk comes out of the TWRP image and the build fails. */
    @Test
    public void buildForTheCurrentSlotRunsTheServiceAndReportsTheFailure() throws Exception {
        PartitionTestSupport.phone("boot_a", "boot image");
        TestUtil.fakeCommands("su", "echo rooted");
        File out = Files.createTempDirectory("out").toFile();
        MMKVStorageUtils.put("TwrpInstallActivity_outputDirPath", out.getAbsolutePath());
        TwrpInstallActivity activity = PartitionTestSupport.open(TwrpInstallActivity.class, null);
        TwrpInstallActivityViewModel viewModel = new ViewModelProvider(activity).get(TwrpInstallActivityViewModel.class);
        TestUtil.waitFor(viewModel::isSlotASelected);
        // The image the user picks.
        viewModel.setTwrpFilePath(twrpImage().getAbsolutePath());

        activity.findViewById(R.id.tvSelectFile).performClick();
        PartitionTestSupport.dialog(activity, ConfirmDialog.class).findViewById(R.id.tvConfirm).performClick();
        Intent intent = startedService(TwrpInstallService.class);
        assertTrue(intent.getBooleanExtra(TwrpInstallService.EXTRA_SLOT_A, false));
        assertFalse(intent.getBooleanExtra(TwrpInstallService.EXTRA_SLOT_B, true));
        Robolectric.buildService(TwrpInstallService.class, intent).create().startCommand(0, 0);

        TestUtil.waitFor(() -> activity.getString(R.string.twrp_install_service_failed).equals(TestUtil.lastToast()));
        assertEquals(0, out.list().length);
    }

    @Test
    public void phoneWithRecoveryPartitionIsRefused() throws Exception {
        PartitionTestSupport.phone("boot_a", "boot image", "recovery_a", "recovery");
        TestUtil.fakeCommands("su", "echo rooted");
        MMKVStorageUtils.put("TwrpInstallActivity_outputDirPath", "/tmp");
        TwrpInstallActivity activity = PartitionTestSupport.open(TwrpInstallActivity.class, null);
        TwrpInstallActivityViewModel viewModel = new ViewModelProvider(activity).get(TwrpInstallActivityViewModel.class);
        TestUtil.waitFor(() -> viewModel.getHasRecoveryPartitionLiveData().getValue() != null);

        activity.findViewById(R.id.tvSelectFile).performClick();
        assertEquals(activity.getString(R.string.twrp_install_rec_tip), TestUtil.lastToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    /** The unpack fails here, so no patched image comes out and the service says so. */
    @Test
    public void noEnterPatchRunsTheServiceAndReportsTheFailure() throws Exception {
        PartitionTestSupport.phone();
        File out = Files.createTempDirectory("out").toFile();
        MMKVStorageUtils.put("TwrpNoEnterActivity_outputDirPath", out.getAbsolutePath());
        TwrpNoEnterActivity activity = PartitionTestSupport.open(TwrpNoEnterActivity.class, null);
        activity.findViewById(R.id.tvStart).performClick();
        assertEquals(activity.getString(R.string.twrp_no_enter_file_not_selected), TestUtil.lastToast());

        new ViewModelProvider(activity).get(TwrpNoEnterActivityViewModel.class).setTwrpFilePath(twrpImage().getAbsolutePath());
        activity.findViewById(R.id.tvStart).performClick();
        PartitionTestSupport.dialog(activity, ConfirmDialog.class).findViewById(R.id.tvConfirm).performClick();
        Intent intent = startedService(TwrpNoEnterService.class);
        assertEquals(out.getAbsolutePath(), intent.getStringExtra(TwrpNoEnterService.EXTRA_OUTPUT_DIR));
        Robolectric.buildService(TwrpNoEnterService.class, intent).create().startCommand(0, 0);

        TestUtil.waitFor(() -> activity.getString(R.string.twrp_no_enter_service_failed).equals(TestUtil.lastToast()));
        assertEquals(0, out.list().length);
    }
}
