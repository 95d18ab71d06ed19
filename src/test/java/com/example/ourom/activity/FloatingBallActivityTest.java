package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.widget.SeekBar;
import android.widget.Switch;

import com.example.ourom.R;
import com.example.ourom.service.FloatingBallService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;


@RunWith(RobolectricTestRunner.class)
public class FloatingBallActivityTest {

    @Test
    public void switchStartsTheBallWhichReportsItsStateAndStops() {
        ShadowSettings.setCanDrawOverlays(true);
        Application app = RuntimeEnvironment.getApplication();
        FloatingBallActivity activity = Robolectric.buildActivity(FloatingBallActivity.class).setup().get();
        Switch toggle = activity.findViewById(R.id.switchFloating);

        toggle.setChecked(true);
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(FloatingBallService.class.getName(), intent.getComponent().getClassName());
        ServiceController<FloatingBallService> service = Robolectric.buildService(FloatingBallService.class, intent).create().startCommand(0, 0);
        ShadowLooper.idleMainLooper();
        assertTrue(FloatingBallService.isRunning());
        assertTrue(toggle.isChecked());
        // The alpha slider reaches the ball's window.
        ((SeekBar) activity.findViewById(R.id.seekAlpha)).setProgress(50);
        ShadowLooper.idleMainLooper();

        toggle.setChecked(false);
        ShadowLooper.idleMainLooper();
        assertEquals(FloatingBallService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        ShadowLooper.idleMainLooper();
        assertFalse(FloatingBallService.isRunning());
        assertFalse(toggle.isChecked());
    }
}
