package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.PowerManager;

import com.base.common.utils.DataConstants;
import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.example.ourom.service.GlobalWallpaperService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

/** Global wallpaper from its screen: enabling starts the overlay service once a wallpaper is chosen. */
@RunWith(RobolectricTestRunner.class)
public class GlobalWallpaperActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Each Robolectric test has its own files folder: forget the one cached from another test.
        ReflectionHelpers.setStaticField(DataConstants.class, "fileDir", null);
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        ShadowSettings.setCanDrawOverlays(true);
    }

    /** The screen, with a wallpaper already chosen. */
    private static GlobalWallpaperActivity openWithAWallpaper() throws Exception {
        File dir = new File(DataConstants.getFileDir(), "globalWallpaper");
        dir.mkdirs();
        Files.write(new File(dir, "globalWallpaper.png").toPath(), new byte[]{1, 2, 3});
        GlobalWallpaperActivity activity = Robolectric.buildActivity(GlobalWallpaperActivity.class).setup().get();
        return activity;
    }

    @Test
    public void enablingStartsTheOverlayServiceWithAChosenWallpaper() throws Exception {
        GlobalWallpaperActivity activity = openWithAWallpaper();

        activity.findViewById(R.id.clEnableWallpaper).performClick();
        TestUtil.settle();
        assertEquals(GlobalWallpaperService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void withoutAWallpaperNothingStarts() {
        GlobalWallpaperActivity activity = Robolectric.buildActivity(GlobalWallpaperActivity.class).setup().get();

        activity.findViewById(R.id.clEnableWallpaper).performClick();
        TestUtil.settle();
        assertNull(shadowOf(app).getNextStartedService());
    }

    /** A running overlay is turned off even when the app is no longer exempt from battery optimisation. */
    @Test
    public void turningARunningOverlayOffNeedsNoExemption() throws Exception {
        GlobalWallpaperActivity activity = openWithAWallpaper();
        activity.findViewById(R.id.clEnableWallpaper).performClick();
        TestUtil.settle();

        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), false);
        activity.findViewById(R.id.clEnableWallpaper).performClick();
        TestUtil.settle();
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
        assertEquals(GlobalWallpaperService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
