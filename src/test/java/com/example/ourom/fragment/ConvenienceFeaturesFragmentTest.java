package com.example.ourom.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.example.ourom.activity.AutoScrollActivity;
import com.example.ourom.activity.BatchApkInstallActivity;
import com.example.ourom.activity.BatteryManageActivity;
import com.example.ourom.activity.SchedulePowerActivity;
import com.example.ourom.activity.SmbShareLocalActivity;
import com.example.ourom.activity.WifiPasswordActivity;
import com.example.ourom.activity.ZipUnzipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConvenienceFeaturesFragmentTest {

    @Test
    public void eachTileOpensItsTool() {
        FragmentActivity activity = TestUtil.host(ConvenienceFeaturesFragment.newInstance());

        int[] tiles = {R.id.clApk, R.id.clSchedule, R.id.clSmb, R.id.clBattery, R.id.clAutoScroll, R.id.clWifi, R.id.clZip};
        Class<?>[] screens = {BatchApkInstallActivity.class, SchedulePowerActivity.class, SmbShareLocalActivity.class,
                BatteryManageActivity.class, AutoScrollActivity.class, WifiPasswordActivity.class, ZipUnzipActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
