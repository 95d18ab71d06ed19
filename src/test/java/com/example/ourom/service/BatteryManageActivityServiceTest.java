package com.example.ourom.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;

import com.base.common.utils.MMKVStorageUtils;
import com.example.ourom.TestUtil;
import com.example.ourom.bean.BatteryChargerBean;
import com.example.ourom.eventbusbean.ChargeControlNotificationEvent;
import com.example.ourom.viewmodel.BatteryManageActivityViewModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/** The rules battery control rests on: repeat mode, the notification setting, and no node to control. */
@RunWith(RobolectricTestRunner.class)
public class BatteryManageActivityServiceTest {

    @Test
    public void repeatModeKeepsCyclingAndTheNotificationFollowsTheSetting() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File node = new File(Files.createTempDirectory("sys").toFile(), "charging_enabled");
        Files.write(node.toPath(), "1\n".getBytes(StandardCharsets.UTF_8));
        MMKVStorageUtils.put(BatteryManageActivityViewModel.KEY_IS_SINGLE_CONTROL, false);
        MMKVStorageUtils.put(BatteryManageActivityViewModel.KEY_STOP_LEVEL, 80);
        MMKVStorageUtils.put(BatteryManageActivityViewModel.KEY_RESUME_LEVEL, 40);
        MMKVStorageUtils.put(BatteryManageActivityViewModel.KEY_SOUND_NOTICE, false);
        ArrayList<BatteryChargerBean> chargers = new ArrayList<>();
        chargers.add(new BatteryChargerBean("1", "0", node.getPath()));
        app.sendStickyBroadcast(battery(85));

        Intent start = new Intent(app, BatteryManageActivityService.class).putParcelableArrayListExtra("battery_charger_list", chargers);
        ServiceController<BatteryManageActivityService> service = Robolectric.buildService(BatteryManageActivityService.class, start).create().startCommand(0, 0);
        TestUtil.waitFor(() -> "0".equals(read(node)));
        app.sendStickyBroadcast(battery(39));
        TestUtil.waitFor(() -> "1".equals(read(node)));
        app.sendStickyBroadcast(battery(81));
        TestUtil.waitFor(() -> "0".equals(read(node)));
        ShadowService shadow = shadowOf(service.get());
        assertFalse(shadow.isStoppedBySelf());

        assertNotNull(shadow.getLastForegroundNotification());
        EventBus.getDefault().post(new ChargeControlNotificationEvent(false));
        assertTrue(shadow.isForegroundStopped());
        service.destroy();
    }

    @Test
    public void withoutChargerNodesItEndsAtOnce() {
        Application app = RuntimeEnvironment.getApplication();
        Intent start = new Intent(app, BatteryManageActivityService.class).putParcelableArrayListExtra("battery_charger_list", new ArrayList<BatteryChargerBean>());
        ServiceController<BatteryManageActivityService> service = Robolectric.buildService(BatteryManageActivityService.class, start).create().startCommand(0, 0);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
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
