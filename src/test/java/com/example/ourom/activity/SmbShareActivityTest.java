package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.base.common.utils.DataConstants;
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

/** SMB connect from the SMB hub (the convenience SMB tile), which also leads to the local share: the connect screen shows the mount state, refuses to connect without its plugin and downloads it. */
@RunWith(RobolectricTestRunner.class)
public class SmbShareActivityTest {

    @After
    public void tearDown() {
        System.clearProperty(Shell.PATH_PROPERTY);
        ReflectionHelpers.setStaticField(DataConstants.class, "isRoot", false);
    }

    @Test
    public void connectScreenNeedsItsPluginAndDownloadsIt() throws Exception {
        TestUtil.fakeCommands("su", "echo data");
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<SmbShareActivity> hubScreen = Robolectric.buildActivity(SmbShareActivity.class).setup();
        SmbShareActivity hub = hubScreen.get();
        hub.findViewById(R.id.clShareLocal).performClick();
        assertEquals(SmbShareLocalActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        hub.findViewById(R.id.clConnectShare).performClick();
        Intent open = shadowOf(hub).getNextStartedActivity();
        assertEquals(SmbShareConnectActivity.class.getName(), open.getComponent().getClassName());

        ActivityController<SmbShareConnectActivity> screen = Robolectric.buildActivity(SmbShareConnectActivity.class, open).setup();
        SmbShareConnectActivity activity = screen.get();
        View window = activity.getWindow().getDecorView();
        assertEquals(app.getString(R.string.smb_share_connect_service_stopped), ((TextView) activity.findViewById(R.id.tvServiceStatus)).getText().toString());
        ((TextView) activity.findViewById(R.id.etSharePath)).setText("192.168.1.2");
        activity.findViewById(R.id.btnStartConnect).performClick();
        TestUtil.waitFor(() -> TestUtil.shows(window, app.getString(R.string.smb_share_local_uninstalled2)));

        TextView plugin = activity.findViewById(R.id.tvPluginStatus);
        plugin.performClick();
        assertEquals(app.getString(R.string.smb_share_local_installing), plugin.getText().toString());
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(SmbPluginDownloadService.class.getName(), download.getComponent().getClassName());
        assertEquals("gvfsd.sh", download.getStringExtra("file_name"));
        Robolectric.buildService(SmbPluginDownloadService.class, download).create().startCommand(0, 0);
        // The plugin's address is hidden in the native library: the download fails and the
        // screen offers the install again.
        TestUtil.waitFor(() -> app.getString(R.string.smb_share_local_uninstalled).equals(plugin.getText().toString()));
        // Destroyed, so a later night-mode change does not recreate them.
        screen.destroy();
        hubScreen.destroy();
    }
}
