package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.base.common.dialog.MultiImagePreviewDialog;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodStatusUtils;
import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.example.ourom.service.SmbPluginDownloadService;
import com.topjohnwu.superuser.Shell;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

/** The local share from its screen: it shows the service state and the address, and starts the plugin download. */
@RunWith(RobolectricTestRunner.class)
public class SmbShareLocalActivityTest {

    @After
    public void tearDown() {
        System.clearProperty(Shell.PATH_PROPERTY);
        ReflectionHelpers.setStaticField(DataConstants.class, "isRoot", false);
    }

    @Test
    public void showsStateAndAddressAndStartsThePluginDownload() throws Exception {
        TestUtil.fakeCommands("su", "echo data");
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<SmbShareLocalActivity> screen = Robolectric.buildActivity(SmbShareLocalActivity.class).setup();
        SmbShareLocalActivity activity = screen.get();
        View window = activity.getWindow().getDecorView();
        TestUtil.waitFor(() -> TestUtil.shows(window, app.getString(R.string.smb_share_local_service_stopped)));
        TextView address = activity.findViewById(R.id.tvComputerAddress);
        assertEquals("\\\\" + MethodStatusUtils.getIPAddress() + "\\rannki_smb", address.getText().toString());
        TextView plugin = activity.findViewById(R.id.tvPluginStatus);
        assertEquals(app.getString(R.string.smb_share_local_uninstalled), plugin.getText().toString());

        plugin.performClick();
        assertEquals(app.getString(R.string.smb_share_local_installing), plugin.getText().toString());
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(SmbPluginDownloadService.class.getName(), download.getComponent().getClassName());

        // The plugin's address is hidden in the native library, so the download fails here, and
        // the screen offers the install again.
        Robolectric.buildService(SmbPluginDownloadService.class, download).create().startCommand(0, 0);
        TestUtil.waitFor(() -> app.getString(R.string.smb_share_local_uninstalled).equals(plugin.getText().toString()));
        assertEquals(View.GONE, activity.findViewById(R.id.clPluginProgress).getVisibility());
        // Destroyed, so a later night-mode change does not recreate it.
        screen.destroy();
    }

    /** A start refused for a missing folder starts nothing, so the next check shows the service stopped, not failed. */
    @Test
    public void startRefusedForAMissingFolderIsNoFailedStart() throws Exception {
        ReflectionHelpers.setStaticField(DataConstants.class, "isRoot", true);
        // The plugin's hidden path, as the native-library stand-in names it, relative to this run.
        File plugin = new File("getShell145");
        Files.write(plugin.toPath(), new byte[0]);
        try {
            ActivityController<SmbShareLocalActivity> screen = Robolectric.buildActivity(SmbShareLocalActivity.class).setup();
            SmbShareLocalActivity activity = screen.get();
            View window = activity.getWindow().getDecorView();
            TextView title = activity.findViewById(R.id.tvServiceStatusTitle);
            TestUtil.waitFor(() -> TestUtil.shows(window, activity.getString(R.string.smb_share_local_service_stopped)));
            ((TextView) activity.findViewById(R.id.tvSharePathValue)).setText("/no/such/folder");

            activity.findViewById(R.id.clSwitch).performClick();
            TestUtil.waitFor(() -> TestUtil.shows(window, activity.getString(R.string.smb_share_local_path_not_exist)));
            title.setText("");
            screen.pause().resume();
            TestUtil.waitFor(() -> title.getText().length() > 0);
            assertEquals(activity.getString(R.string.smb_share_local_service_stopped), title.getText().toString());
            screen.destroy();
        } finally {
            plugin.delete();
        }
    }

    @Test
    public void guideTabShowsTheAddressesAndPreviewsTheScreenshots() {
        ActivityController<SmbShareLocalActivity> screen = Robolectric.buildActivity(SmbShareLocalActivity.class).setup();
        SmbShareLocalActivity activity = screen.get();
        // Both pages share the screen's view model: the guide must open beside the status page.
        ((ViewPager2) activity.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        TestUtil.waitFor(() -> activity.findViewById(R.id.tvWindowsContent) != null);
        String windows = activity.getString(R.string.smb_share_local_guide_windows_content, "\\\\" + MethodStatusUtils.getIPAddress());
        TestUtil.waitFor(() -> windows.equals(((TextView) activity.findViewById(R.id.tvWindowsContent)).getText().toString()));

        activity.findViewById(R.id.ivSmb1).performClick();
        TestUtil.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MultiImagePreviewDialog));
        screen.destroy();
    }
}
