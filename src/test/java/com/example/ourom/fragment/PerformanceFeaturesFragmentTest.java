package com.example.ourom.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.example.ourom.activity.BatteryOptimizeActivity;
import com.example.ourom.activity.ComponentManagerActivity;
import com.example.ourom.activity.JunkCleanActivity;
import com.example.ourom.activity.PerformanceTuneActivity;
import com.example.ourom.activity.ProcessManagerActivity;
import com.example.ourom.activity.RamManageActivity;
import com.example.ourom.activity.ScreenRefreshActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PerformanceFeaturesFragmentTest {

    @Test
    public void eachTileOpensItsTool() {
        FragmentActivity activity = TestUtil.host(PerformanceFeaturesFragment.newInstance());

        int[] tiles = {R.id.clJunk, R.id.clProcess, R.id.clTune, R.id.clVirtualMemory, R.id.clBattery, R.id.clRefresh, R.id.clComponent};
        Class<?>[] screens = {JunkCleanActivity.class, ProcessManagerActivity.class, PerformanceTuneActivity.class, RamManageActivity.class,
                BatteryOptimizeActivity.class, ScreenRefreshActivity.class, ComponentManagerActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
