package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.display.DisplayManager;
import android.os.Looper;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.topjohnwu.superuser.Shell;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScreenRefreshActivityTest {

    @After
    public void tearDown() {
        System.clearProperty(Shell.PATH_PROPERTY);
        ReflectionHelpers.setStaticField(com.base.common.utils.DataConstants.class, "isRoot", false);
    }

    @Test
    public void choosingAModeSendsItsRateAndIndexAndReadsTheDisplayBack() throws Exception {
        // The screen appends the rate to four hidden commands and the mode index to a fifth: fake
        // commands of those joined names show what was sent.
        File bin = TestUtil.fakeCommands("su", "echo root", "getRefreshRate120", "", "getRefreshRate2120", "",
                "getRefreshRate3120", "", "getRefreshRate4120", "", "getRefreshRate51", "");
        Display.Mode sixty = new Display.Mode(1, 320, 470, 60f);
        Display.Mode oneTwenty = new Display.Mode(2, 320, 470, 120f);
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY, sixty, oneTwenty);
        ScreenRefreshActivity activity = Robolectric.buildActivity(ScreenRefreshActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        // highest rate first
        assertEquals("120Hz", ((TextView) list.getChildAt(0).findViewById(R.id.tvRefreshRate)).getText().toString());

        list.getChildAt(0).performClick();
        TestUtil.waitFor(() -> calls(bin).contains("getRefreshRate51 \n"));
        assertEquals("getRefreshRate120 \ngetRefreshRate2120 \ngetRefreshRate3120 \ngetRefreshRate4120 \ngetRefreshRate51 \n",
                calls(bin).replace("su \n", ""));
        // the phone takes the mode: the screen reads 120 Hz back and reports success
        DisplayManager displays = activity.getSystemService(DisplayManager.class);
        shadowOf(displays.getDisplay(Display.DEFAULT_DISPLAY)).setRefreshRate(120f);
        TestUtil.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("120Hz", ((TextView) activity.findViewById(R.id.tvCurrentRefreshRate)).getText().toString());
        assertTrue(PartitionTestSupport.shows(activity, activity.getString(R.string.show88)));
    }

    private static String calls(File bin) {
        try {
            return TestUtil.calls(bin);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
