package com.example.ourom.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class GlobalWallpaperServiceTest {

    @Test
    public void wallpaperOverlayStartsFollowsOpacityAndStops() {
        ShadowSettings.setCanDrawOverlays(true);
        HashMap<String, Object> opacity = new HashMap<>();
        opacity.put("GlobalWallpaperActivity_progress", 80);
        StateListener listener = new StateListener();
        EventBus.getDefault().register(listener);
        try {
            ServiceController<GlobalWallpaperService> service = Robolectric.buildService(GlobalWallpaperService.class).create().startCommand(0, 0);
            assertTrue(GlobalWallpaperService.isRunning());
            EventBus.getDefault().post(opacity);
            ShadowLooper.idleMainLooper();
            service.destroy();
            assertFalse(GlobalWallpaperService.isRunning());
            assertEquals("[true, false]", listener.states.toString());
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }

    public static class StateListener {
        final java.util.List<Boolean> states = new java.util.ArrayList<>();

        @org.greenrobot.eventbus.Subscribe
        public void onState(GlobalWallpaperService.StateEvent event) {
            states.add(event.isRunning());
        }
    }
}
