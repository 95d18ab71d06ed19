package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.example.ourom.dialog.MultiSystemStepsDialog;
import com.example.ourom.dialog.MultiSystemVideoTutorialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The multi-system menus open each of their screens. */
@RunWith(RobolectricTestRunner.class)
public class MultiSystemMenusTest {

    private static void assertOpens(Activity menu, int viewId, Class<?> screen) {
        menu.findViewById(viewId).performClick();
        assertEquals(screen.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void expandMenuOpensItsThreeScreens() {
        Activity menu = Robolectric.buildActivity(MultiSystemExpandMenuActivity.class).setup().get();
        assertOpens(menu, R.id.clThirdRecPatch, MultiSystemThirdRecPatchActivity.class);
        assertOpens(menu, R.id.clOfficialRecPatch, MultiSystemOfficialRecPatchActivity.class);
        assertOpens(menu, R.id.clVirtualSd, MultiSystemExpandActivity.class);
    }

    @Test
    public void prepareMenuOpensItsScreensAndTutorials() {
        FragmentActivity menu = Robolectric.buildActivity(MultiSystemPrepareActivity.class).setup().get();
        assertOpens(menu, R.id.clResource, MultiSystemResourceActivity.class);
        assertOpens(menu, R.id.clNotice, MultiSystemNoticeActivity.class);
        menu.findViewById(R.id.clTextTutorial).performClick();
        menu.findViewById(R.id.clVideoTutorial).performClick();
        TestUtil.settle();
        boolean steps = false;
        boolean video = false;
        for (androidx.fragment.app.Fragment f : menu.getSupportFragmentManager().getFragments()) {
            steps |= f instanceof MultiSystemStepsDialog;
            video |= f instanceof MultiSystemVideoTutorialDialog;
        }
        assertTrue(steps && video);
    }

    @Test
    public void makeAndStartMenusOpenTheirScreens() {
        Activity make = Robolectric.buildActivity(MultiSystemMakeActivity.class).setup().get();
        assertOpens(make, R.id.clPrepare, MultiSystemPrepareActivity.class);
        assertOpens(make, R.id.clStart, MultiSystemStartActivity.class);
        assertOpens(make, R.id.clExpand, MultiSystemExpandMenuActivity.class);

        Activity start = Robolectric.buildActivity(MultiSystemStartActivity.class).setup().get();
        assertOpens(start, R.id.clPartitionVirtualSd, MultiSystemVirtualSdPartitionActivity.class);
        assertOpens(start, R.id.clPartitionMake, MultiSystemBrandActivity.class);
        assertOpens(start, R.id.clInstallSystem, MultiSystemInstallActivity.class);
        assertOpens(start, R.id.clRestoreSystem, MultiSystemRestoreActivity.class);
    }
}
