package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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

/** Job 69 from its screen: the local share shows the service state and the address, and starts the plugin download. */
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
        // the screen says so and offers the install again.
        Robolectric.buildService(SmbPluginDownloadService.class, download).create().startCommand(0, 0);
        TestUtil.waitFor(() -> TestUtil.shows(window, app.getString(R.string.smb_plugin_download_failed)));
        assertEquals(app.getString(R.string.smb_share_local_uninstalled), plugin.getText().toString());
        // Destroyed, so a later night-mode change does not recreate it.
        screen.destroy();
    }
}
