package com.example.ourom.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.topjohnwu.superuser.Shell;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class BatteryWhitelistTipDialogTest {

    @After
    public void tearDown() {
        System.clearProperty(Shell.PATH_PROPERTY);
    }

    /** Shows the dialog as the gated screens do, with a rooted shell, and taps confirm. */
    private static ShadowActivity confirm(AppCompatActivity activity) throws Exception {
        TestUtil.fakeCommands("su", "echo rooted");
        BatteryWhitelistTipDialog dialog = BatteryWhitelistTipDialog.newInstance();
        dialog.show(activity.getSupportFragmentManager());
        TestUtil.waitFor(() -> dialog.getView() != null);
        dialog.getView().findViewById(R.id.tvConfirm).performClick();
        return shadowOf(activity);
    }

    @Test
    public void failedRootWhitelistOpensThePerAppRequest() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ShadowActivity shadow = confirm(activity);

        // The root command is hidden (it names nothing on this machine), so it fails and the
        // system's per-app request for this package opens.
        TestUtil.waitFor(() -> shadow.peekNextStartedActivity() != null);
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, intent.getAction());
        assertEquals("package:" + activity.getPackageName(), intent.getDataString());
    }

    @Test
    public void withoutThePerAppRequestTheSettingsListOpens() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS), new android.content.pm.ResolveInfo());
        ShadowActivity shadow = confirm(activity);

        TestUtil.waitFor(() -> shadow.peekNextStartedActivity() != null);
        Intent intent = shadow.getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, intent.getAction());
    }
}
