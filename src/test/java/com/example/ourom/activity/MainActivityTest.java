package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.base.common.bean.SwitchSystemErrorBean;
import com.base.common.utils.Constants;
import com.base.common.utils.MMKVStorageUtils;
import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.example.ourom.fragment.MenuFragment;
import com.example.ourom.fragment.PreviewFragment;
import com.example.ourom.fragment.SwitchFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;


import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        // A snackbar an earlier test left open would hold back the ones these tests wait for.
        ThermalRemoveActivityTest.clearSnackbars();
        Constants.RELEASE_URL = AppServer.start();
        MMKVStorageUtils.put("MainActivity_disclaimer", false);
    }

    @After
    public void tearDown() {
        if (!controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        MMKVStorageUtils.put("MainActivity_disclaimer", false);
    }

    private MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /** The fragment the pager shows at its current page (FragmentStateAdapter tags it "f" + item id). */
    private Object page(MainActivity activity) {
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        return activity.getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
    }

    @Test
    public void disclaimerHoldsTabsBackUntilAgreeAndConfirm() {
        MainActivity activity = launch();
        View disclaimer = activity.findViewById(R.id.flDisclaimer);
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        assertEquals(View.VISIBLE, disclaimer.getVisibility());

        activity.findViewById(R.id.tvDisclaimerConfirm).performClick();
        TestUtil.settle();
        assertNull(pager.getAdapter());
        assertFalse(MMKVStorageUtils.getBoolean("MainActivity_disclaimer", false));

        activity.findViewById(R.id.llDisclaimerAgree).performClick();
        activity.findViewById(R.id.tvDisclaimerConfirm).performClick();
        assertTrue(MMKVStorageUtils.getBoolean("MainActivity_disclaimer", false));
        TestUtil.waitFor(() -> pager.getAdapter() != null && disclaimer.getVisibility() == View.GONE);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void laterLaunchSkipsDisclaimerAndTabsSwitchPages() {
        MMKVStorageUtils.put("MainActivity_disclaimer", true);
        MainActivity activity = launch();
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        assertEquals(View.GONE, activity.findViewById(R.id.flDisclaimer).getVisibility());
        TestUtil.waitFor(() -> page(activity) instanceof SwitchFragment);

        activity.findViewById(R.id.llTabPreview).performClick();
        TestUtil.waitFor(() -> page(activity) instanceof PreviewFragment);
        activity.findViewById(R.id.llTabMenu).performClick();
        TestUtil.waitFor(() -> page(activity) instanceof MenuFragment);
        pager.setCurrentItem(1, false);
        TestUtil.waitFor(() -> activity.findViewById(R.id.tvTabSwitchLabel) != null
                && ((android.widget.TextView) activity.findViewById(R.id.tvTabSwitchLabel)).getCurrentTextColor()
                == activity.getColor(com.base.common.R.color.base_common_midori));
    }

    @Test
    public void failedSwitchShowsItsMessageAndClosesAfterFourSeconds() {
        MMKVStorageUtils.put("MainActivity_disclaimer", true);
        SwitchSystemErrorBean error = new SwitchSystemErrorBean();
        error.setMessage("Partition table part a of the target system is missing.");
        EventBus.getDefault().postSticky(error);
        MainActivity activity = launch();
        TestUtil.waitFor(() -> TestUtil.shows(activity.getWindow().getDecorView(), error.getMessage()));
        assertNull(EventBus.getDefault().getStickyEvent(SwitchSystemErrorBean.class));
        assertFalse(activity.isFinishing());
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
    }
}
