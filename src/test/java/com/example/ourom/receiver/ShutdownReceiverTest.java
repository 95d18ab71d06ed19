package com.example.ourom.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;
import android.content.Context;

import com.base.common.utils.MMKVStorageUtils;
import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.example.ourom.activity.TimedShutdownShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShutdownReceiverTest {

    @Test
    public void shutdownAlarmClearsItsFlagAndPendingBroadcast() {
        Context app = RuntimeEnvironment.getApplication();
        PendingIntent.getBroadcast(app, 0, ShutdownReceiver.getPowerOnOffIntent(app), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        MMKVStorageUtils.put("power_on_or_off", true);

        app.sendBroadcast(ShutdownReceiver.getPowerOnOffIntent(app));
        TestUtil.waitFor(() -> !MMKVStorageUtils.getBoolean("power_on_or_off"));
        assertNull(PendingIntent.getBroadcast(app, 0, ShutdownReceiver.getPowerOnOffIntent(app), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE));
    }

    @Test
    public void countdownShowsSecondsAndCancelStopsIt() {
        // Over the lock screen, as the alarm finds the phone; Robolectric's keyguard rejects a null callback when unlocked.
        org.robolectric.Shadows.shadowOf((android.app.KeyguardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        TimedShutdownShowActivity activity = Robolectric.buildActivity(TimedShutdownShowActivity.class).setup().get();
        assertEquals(activity.getString(R.string.timed_shutdown_countdown_message, 10),
                ((android.widget.TextView) activity.findViewById(R.id.tvMessage)).getText().toString());
        activity.findViewById(R.id.tvCancel).performClick();
        assertEquals(activity.getString(R.string.show98), TestUtil.lastToast());
        assertTrue(activity.isFinishing());
        assertFalse(MMKVStorageUtils.getBoolean("power_on_or_off"));
    }
}
