package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.topjohnwu.superuser.Shell;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DisplaySettingsActivityTest {

    @After
    public void tearDown() throws Exception {
        System.clearProperty(Shell.PATH_PROPERTY);
        ThermalRemoveActivityTest.clearSnackbars();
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

    /** A scale the phone refused to write: the row goes back to the system's value and the failure shows. */
    @Test
    public void aFailedAnimationWriteShowsTheSystemValueAgain() throws Exception {
        TestUtil.fakeCommands("su", "echo rooted", "settings", "exit 1");
        DisplaySettingsActivity activity = Robolectric.buildActivity(DisplaySettingsActivity.class).setup().get();

        activity.findViewById(R.id.rowWindow).findViewById(R.id.tvRowPlus).performClick();
        TestUtil.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return TestUtil.shows(activity.getWindow().getDecorView(), activity.getString(R.string.show65));
        });
        assertEquals("1.0", ((TextView) activity.findViewById(R.id.rowWindow).findViewById(R.id.tvRowValue)).getText().toString());
    }

    private static String safeCalls(File bin) {
        try {
            return TestUtil.calls(bin);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
