package com.example.ourom.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.PowerManager;
import android.widget.Switch;

import com.base.common.utils.DataConstants;
import com.base.common.utils.MMKVStorageUtils;
import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.example.ourom.dialog.BatteryWhitelistTipDialog;
import com.topjohnwu.superuser.Shell;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.util.ReflectionHelpers;

/** The power-off switch schedules the shutdown alarm, and only for a whitelisted app. */
@RunWith(RobolectricTestRunner.class)
public class SchedulePowerActivityTest {

    @Before
    public void setUp() throws Exception {
        TestUtil.fakeCommands("su", "echo data");
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
    }

    @After
    public void tearDown() {
        System.clearProperty(Shell.PATH_PROPERTY);
        ReflectionHelpers.setStaticField(DataConstants.class, "isRoot", false);
    }

    @Test
    public void powerOffSwitchSchedulesAndCancelsTheShutdownAlarm() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        SchedulePowerActivity activity = Robolectric.buildActivity(SchedulePowerActivity.class).setup().get();
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

        activity.findViewById(R.id.flPowerOff).performClick();
        assertNotNull(am.getNextAlarmClock());
        assertTrue(((Switch) activity.findViewById(R.id.switchPowerOff)).isChecked());
        assertTrue(MMKVStorageUtils.getBoolean("power_on_or_off"));

        activity.findViewById(R.id.flPowerOff).performClick();
        assertNull(shadowOf(am).peekNextScheduledAlarm());
        assertFalse(((Switch) activity.findViewById(R.id.switchPowerOff)).isChecked());
        assertFalse(MMKVStorageUtils.getBoolean("power_on_or_off"));
    }

    @Test
    public void withoutTheBatteryWhitelistNothingIsScheduled() {
        SchedulePowerActivity activity = Robolectric.buildActivity(SchedulePowerActivity.class).setup().get();

        activity.findViewById(R.id.flPowerOff).performClick();
        TestUtil.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof BatteryWhitelistTipDialog));
        assertNull(((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getNextAlarmClock());
    }
}
