package com.example.ourom.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.base.common.utils.MMKVStorageUtils;
import com.example.ourom.TestUtil;
import com.example.ourom.dialog.AutoScrollSelectAppDialog;
import com.topjohnwu.superuser.Shell;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class AutoScrollServiceTest {

    @After
    public void tearDown() {
        System.clearProperty(Shell.PATH_PROPERTY);
    }

    private static ServiceController<AutoScrollService> startFor(String focusedPackage) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AutoScrollService.start(app, "3");
        Intent intent = shadowOf(app).getNextStartedService();
        return Robolectric.buildService(AutoScrollService.class, intent).create().startCommand(0, 0);
    }

    @Test
    public void chosenAppInFrontIsSwipedEachIntervalUntilStopped() throws Exception {
        MMKVStorageUtils.put(AutoScrollSelectAppDialog.KEY_SELECTED_PACKAGE_NAMES, new HashSet<>(Collections.singleton("com.reader")));
        MMKVStorageUtils.put("auto_scroll_is_default_mode", false);
        MMKVStorageUtils.put("auto_scroll_start_x_value", "100");
        MMKVStorageUtils.put("auto_scroll_start_y_value", "900");
        File bin = TestUtil.fakeCommands("dumpsys", "echo '  mCurrentFocus=Window{1a2b u0 com.reader/com.reader.Main}'", "input", "true");
        ServiceController<AutoScrollService> controller = startFor("com.reader");

        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        TestUtil.waitFor(() -> {
            try {
                return TestUtil.calls(bin).contains("input swipe 100 900 100 ");
            } catch (Exception e) {
                return false;
            }
        });
        controller.destroy();
        String before = TestUtil.calls(bin);
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);
        TestUtil.settle();
        assertEquals(before, TestUtil.calls(bin));
        AutoScrollService.stop(RuntimeEnvironment.getApplication());
    }

    @Test
    public void otherAppInFrontIsNotSwiped() throws Exception {
        MMKVStorageUtils.put(AutoScrollSelectAppDialog.KEY_SELECTED_PACKAGE_NAMES, new HashSet<>(Collections.singleton("com.reader")));
        File bin = TestUtil.fakeCommands("dumpsys", "echo '  mCurrentFocus=Window{1a2b u0 com.other/com.other.Main}'", "input", "true");
        startFor("com.other");
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        TestUtil.waitFor(() -> {
            try {
                return TestUtil.calls(bin).contains("dumpsys");
            } catch (Exception e) {
                return false;
            }
        });
        TestUtil.settle();
        assertFalse(TestUtil.calls(bin).contains("input"));
    }
}
