package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.topjohnwu.superuser.Shell;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DisplaySettingsActivityTest {

    @After
    public void tearDown() {
        System.clearProperty(Shell.PATH_PROPERTY);
    }

    @Test
    public void resolutionDensityAndAnimationChoicesSendTheirCommands() throws Exception {
        File bin = TestUtil.fakeCommands("su", "echo rooted", "wm", "", "settings", "");
        DisplaySettingsActivity activity = Robolectric.buildActivity(DisplaySettingsActivity.class).setup().get();

        // An empty density is refused before any command.
        ((EditText) activity.findViewById(R.id.etDensity)).setText("");
        activity.findViewById(R.id.tvDensityConfirm).performClick();
        ((EditText) activity.findViewById(R.id.etResolutionWidth)).setText("1080");
        ((EditText) activity.findViewById(R.id.etResolutionHeight)).setText("2400");
        activity.findViewById(R.id.tvResolutionConfirm).performClick();
        TestUtil.waitFor(() -> safeCalls(bin).contains("wm size"));
        activity.findViewById(R.id.rowWindow).findViewById(R.id.tvRowPlus).performClick();
        TestUtil.waitFor(() -> safeCalls(bin).contains("settings"));

        // su runs only for the first root check of the process.
        assertEquals("wm size 1080x2400\nsettings put global window_animation_scale 1.1\n",
                TestUtil.calls(bin).replaceFirst("^su \n", ""));
    }

    private static String safeCalls(File bin) {
        try {
            return TestUtil.calls(bin);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
