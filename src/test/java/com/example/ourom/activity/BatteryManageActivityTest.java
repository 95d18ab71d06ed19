package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.PowerManager;
import android.widget.Switch;

import com.base.common.utils.MethodStatusUtils;
import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.example.ourom.bean.BatteryChargerBean;
import com.example.ourom.service.BatteryManageActivityService;
import com.topjohnwu.superuser.Shell;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** Battery control from its screen: auto control stops charging past the stop level and resumes below the resume level. */
@RunWith(RobolectricTestRunner.class)
public class BatteryManageActivityTest {

    @After
    public void tearDown() {
        System.clearProperty(Shell.PATH_PROPERTY);
    }

    @Test
    public void autoControlStopsAndResumesChargingThroughTheFoundNode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File node = new File(Files.createTempDirectory("sys").toFile(), "input_suspend");
        Files.write(node.toPath(), "0\n".getBytes(StandardCharsets.UTF_8));
        // The search through /sys finds the test's node; every other busybox call is the real one.
        TestUtil.fakeCommands("busybox", "[ \"$1\" = find ] && echo " + node + " && exit 0; exec /usr/bin/busybox \"$@\"");
        MethodStatusUtils.echoAssetsFile();
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        app.sendStickyBroadcast(battery(96));

        ActivityController<BatteryManageActivity> screen = Robolectric.buildActivity(BatteryManageActivity.class).setup();
        BatteryManageActivity activity = screen.get();
        TestUtil.waitFor(() -> TestUtil.shows(activity.getWindow().getDecorView(), app.getString(R.string.battery_manage_charge_restored)));
        while (shadowOf(app).getNextStartedService() != null) {
            // what the screen started while opening
        }
        activity.findViewById(R.id.clAutoControlHeader).performClick();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BatteryManageActivityService.class.getName(), started.getComponent().getClassName());
        List<BatteryChargerBean> chargers = started.getParcelableArrayListExtra("battery_charger_list");
        assertEquals(node.getPath(), chargers.get(0).getPath());
        assertTrue(((Switch) activity.findViewById(R.id.switchAutoControl)).isChecked());

        // 96% is past the default stop level of 95: the node gets its stop value.
        ServiceController<BatteryManageActivityService> service = Robolectric.buildService(BatteryManageActivityService.class, started).create().startCommand(0, 0);
        TestUtil.waitFor(() -> "1".equals(read(node)));
        TestUtil.waitFor(() -> TestUtil.shows(activity.getWindow().getDecorView(), app.getString(R.string.show109)));

        // 15% is below the default resume level of 20: charging resumes and, in the default
        // single mode, auto control ends and the screen's switch goes off.
        app.sendStickyBroadcast(battery(15));
        TestUtil.waitFor(() -> "0".equals(read(node)));
        TestUtil.waitFor(() -> !((Switch) activity.findViewById(R.id.switchAutoControl)).isChecked());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // Destroyed, so a later night-mode change does not recreate them.
        service.destroy();
        screen.destroy();
    }

    private static Intent battery(int level) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100);
    }

    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            return "";
        }
    }
}
