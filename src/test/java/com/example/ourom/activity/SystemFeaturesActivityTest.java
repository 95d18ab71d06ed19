package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.base.common.utils.NativeMethodUtils;
import com.example.ourom.R;
import com.example.ourom.TestUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SystemFeaturesActivityTest {

    /** Opens the page of the given type, as the extra-features rows do, and checks its title. */
    private static SystemFeaturesActivity open(int type, int title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SystemFeaturesActivity.class)
                .putExtra(SystemFeaturesActivity.EXTRA_TYPE, type);
        SystemFeaturesActivity activity = Robolectric.buildActivity(SystemFeaturesActivity.class, intent).setup().get();
        assertEquals(activity.getString(title), activity.<TextView>findViewById(R.id.tvTitle).getText().toString());
        return activity;
    }

    private static void assertTilesOpen(SystemFeaturesActivity activity, int[] tiles, Class<?>... screens) {
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void systemPageOpensEachTool() {
        SystemFeaturesActivity activity = open(SystemFeaturesActivity.TYPE_SYSTEM, R.string.system_features_title);
        assertTilesOpen(activity, new int[]{R.id.clKernel, R.id.clThermal, R.id.clDex2oat, R.id.clRecRoot, R.id.clPartition, R.id.clSysInfo, R.id.clTwrpNoEnter},
                KernelToleranceActivity.class, ThermalRemoveActivity.class, Dex2oatCompileActivity.class, RecRootActivity.class,
                PartitionMountActivity.class, TwrpInstallActivity.class, TwrpNoEnterActivity.class);
    }

    @Test
    public void unknownTypeFallsBackToTheSystemPage() {
        SystemFeaturesActivity activity = open(7, R.string.system_features_title);
        activity.findViewById(R.id.clKernel).performClick();
        assertEquals(KernelToleranceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void performancePageOpensEachTool() {
        SystemFeaturesActivity activity = open(SystemFeaturesActivity.TYPE_PERFORMANCE, R.string.extra_performance_title);
        assertTilesOpen(activity, new int[]{R.id.clJunk, R.id.clProcess, R.id.clTune, R.id.clVirtualMemory, R.id.clBattery, R.id.clRefresh, R.id.clComponent},
                JunkCleanActivity.class, ProcessManagerActivity.class, PerformanceTuneActivity.class, RamManageActivity.class,
                BatteryOptimizeActivity.class, ScreenRefreshActivity.class, ComponentManagerActivity.class);
    }

    @Test
    public void personalizePageOpensEachTool() {
        SystemFeaturesActivity activity = open(SystemFeaturesActivity.TYPE_PERSONALIZE, R.string.extra_personalize_title);
        assertTilesOpen(activity, new int[]{R.id.clFloating, R.id.clWallpaper, R.id.clDisplay},
                FloatingBallActivity.class, GlobalWallpaperActivity.class, DisplaySettingsActivity.class);
    }

    @Test
    public void uiToolsOpensTheNamedComponentInANewTaskAndSurvivesWhenNothingResolvesIt() {
        SystemFeaturesActivity activity = open(SystemFeaturesActivity.TYPE_PERSONALIZE, R.string.extra_personalize_title);

        // The package and class names are hidden ones.
        activity.findViewById(R.id.clUiTools).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NativeMethodUtils.getShell97(), intent.getComponent().getPackageName());
        assertEquals(NativeMethodUtils.getShell98(), intent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        // On a phone without that screen the start throws; the tile falls back to its shell
        // command and the page stays.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.clUiTools).performClick();
        TestUtil.settle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void conveniencePageOpensEachTool() {
        SystemFeaturesActivity activity = open(SystemFeaturesActivity.TYPE_CONVENIENCE, R.string.extra_convenience_title);
        assertTilesOpen(activity, new int[]{R.id.clApk, R.id.clSchedule, R.id.clSmb, R.id.clBattery, R.id.clAutoScroll, R.id.clWifi, R.id.clZip},
                BatchApkInstallActivity.class, SchedulePowerActivity.class, SmbShareActivity.class, BatteryManageActivity.class,
                AutoScrollActivity.class, WifiPasswordActivity.class, ZipUnzipActivity.class);
    }
}
