package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.base.common.bean.ApiV1DeviceQueryBean;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodStatusUtils;
import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.example.ourom.service.MultiSystemInstallCloneService;
import com.example.ourom.viewmodel.MultiSystemInstallActivityViewModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MultiSystemInstallActivityTest {

    private MultiSystemInstallActivity activity;
    private MultiSystemInstallActivityViewModel viewModel;
    private File folder;

    @Before
    public void setUp() throws Exception {
        MethodStatusUtils.echoAssetsFile();
        ReflectionHelpers.setStaticField(DataConstants.class, "isRoot", true);
        ReflectionHelpers.setStaticField(DataConstants.class, "slot", "a");
        TestUtil.setUfs(true);
        activity = Robolectric.buildActivity(MultiSystemInstallActivity.class).setup().get();
        viewModel = new ViewModelProvider(activity).get(MultiSystemInstallActivityViewModel.class);
        folder = Files.createTempDirectory("Rannki").toFile();
        Files.write(new File(folder, "gpt_sda_main.img").toPath(), new byte[]{1});
        viewModel.setConfigDirPath(folder.getAbsolutePath());
        ApiV1DeviceQueryBean.Data device = new ApiV1DeviceQueryBean.Data();
        device.setModelName("Phone 1");
        device.setDeviceCode("phone1");
        viewModel.setSelectedDevice(device);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().removeAllStickyEvents();
        ReflectionHelpers.setStaticField(DataConstants.class, "isRoot", false);
        ReflectionHelpers.setStaticField(DataConstants.class, "slot", null);
        TestUtil.setUfs(false);
        MultiSystemExpandActivityTest.removeTools();
    }

    /** Install checks the configuration folder against its fileList.txt and refuses one without it. */
    @Test
    public void installRefusesAFolderWithoutItsFileList() {
        View root = activity.getWindow().getDecorView();
        activity.findViewById(R.id.tvInstall).performClick();
        TestUtil.waitFor(() -> TestUtil.shows(root, activity.getString(R.string.show125)));
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof com.base.common.dialog.ConfirmDialog));
    }

    /** Confirming the clone step starts the clone service with the folder and the chosen device. */
    @Test
    public void confirmedCloneStartsTheCloneService() {
        Bundle result = new Bundle();
        result.putBoolean("confirmed", true);
        result.putInt("position", 2);
        activity.getSupportFragmentManager().setFragmentResult("ConfirmDialog_result", result);
        TestUtil.settle();

        Intent intent = shadowOf(activity).getNextStartedService();
        assertEquals(MultiSystemInstallCloneService.class.getName(), intent.getComponent().getClassName());
        assertEquals(folder.getAbsolutePath(), intent.getStringExtra("extra_config_dir_path"));
        assertEquals("phone1", intent.<ApiV1DeviceQueryBean.Data>getParcelableExtra("extra_device_data").getDeviceCode());
        assertNotEquals(Boolean.TRUE, viewModel.getCloneServiceStartLiveData().getValue());
    }
}
