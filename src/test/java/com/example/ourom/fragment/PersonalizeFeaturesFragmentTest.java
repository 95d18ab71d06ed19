package com.example.ourom.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.base.common.utils.NativeMethodUtils;
import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.example.ourom.activity.DisplaySettingsActivity;
import com.example.ourom.activity.FloatingBallActivity;
import com.example.ourom.activity.GlobalWallpaperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PersonalizeFeaturesFragmentTest {

    @Test
    public void eachTileOpensItsTool() {
        FragmentActivity activity = TestUtil.host(PersonalizeFeaturesFragment.newInstance());

        int[] tiles = {R.id.clFloating, R.id.clWallpaper, R.id.clDisplay};
        Class<?>[] screens = {FloatingBallActivity.class, GlobalWallpaperActivity.class, DisplaySettingsActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void uiToolsOpensTheNamedComponentInANewTaskAndSurvivesWhenNothingResolvesIt() {
        FragmentActivity activity = TestUtil.host(PersonalizeFeaturesFragment.newInstance());

        // Job 65: the package and class names are hidden ones.
        activity.findViewById(R.id.clUiTools).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NativeMethodUtils.getShell97(), intent.getComponent().getPackageName());
        assertEquals(NativeMethodUtils.getShell98(), intent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        // On a phone without that screen the start throws; the tile falls back to its shell
        // command and the screen stays.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.clUiTools).performClick();
        TestUtil.settle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
