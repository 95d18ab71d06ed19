package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.base.common.R;
import com.base.common.bean.ApiV1AppUpdateLatestDto;
import com.base.common.utils.Constants;
import com.base.common.utils.DataConstants;
import com.example.ourom.BuildConfig;
import com.example.ourom.TestUtil;
import com.example.ourom.viewmodel.AboutActivityViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AboutActivityTest {

    @Before
    public void setUp() throws Exception {
        Constants.RELEASE_URL = AppServer.start();
    }

    @Test
    public void showsInstalledAndLatestVersionFromServer() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TextView version = activity.findViewById(R.id.tvVersion);
        String expected = activity.getString(R.string.show29, BuildConfig.VERSION_NAME, "2.9.0");
        TestUtil.waitFor(() -> expected.equals(version.getText().toString()));
    }

    @Test
    public void updateCheckForOtherPackageShowsServerMessage() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        AboutActivityViewModel viewModel = new ViewModelProvider(activity).get(AboutActivityViewModel.class);
        ApiV1AppUpdateLatestDto dto = new ApiV1AppUpdateLatestDto();
        dto.setPackageName("other.app");
        dto.setVersionCode(1L);
        viewModel.apiV1AppUpdateLatest(dto);
        TestUtil.waitFor(() -> "No release for this package".equals(TestUtil.lastToast()));
    }

    @Test
    public void tappingSerialNumbersCopiesThem() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

        activity.findViewById(R.id.tvSerialNumber).performClick();
        assertEquals(DataConstants.getSerialNumber(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        activity.findViewById(R.id.tvSerialNumber2).performClick();
        assertEquals(DataConstants.getSerialNumber2(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void qrPreviewSavesImageToGallery() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        activity.findViewById(R.id.tvWechat).performClick();
        TestUtil.waitFor(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        Fragment dialog = activity.getSupportFragmentManager().getFragments().get(0);
        TestUtil.waitFor(() -> dialog.getView() != null);

        dialog.getView().findViewById(R.id.tvSave).performClick();
        String saved = activity.getString(R.string.base_common_save_success);
        TestUtil.waitFor(() -> saved.equals(TestUtil.lastToast()));
        assertNotNull(shadowOf(activity.getContentResolver()).getInsertStatements().stream()
                .filter(s -> s.getUri().equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)).findFirst().orElse(null));
    }
}
