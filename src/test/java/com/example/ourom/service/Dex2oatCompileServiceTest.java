package com.example.ourom.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.example.ourom.TestUtil;
import com.example.ourom.eventbusbean.Dex2oatCompileFinishBean;
import com.topjohnwu.superuser.Shell;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Dex2oatCompileServiceTest {

    @After
    public void tearDown() {
        System.clearProperty(Shell.PATH_PROPERTY);
        EventBus.getDefault().removeAllStickyEvents();
    }

    private static Dex2oatCompileFinishBean compile(int scope, String mode) {
        Application app = RuntimeEnvironment.getApplication();
        Dex2oatCompileService.start(app, scope, mode);
        Intent intent = shadowOf(app).getNextStartedService();
        Robolectric.buildService(Dex2oatCompileService.class, intent).create().startCommand(0, 0);
        TestUtil.waitFor(() -> EventBus.getDefault().getStickyEvent(Dex2oatCompileFinishBean.class) != null);
        return EventBus.getDefault().getStickyEvent(Dex2oatCompileFinishBean.class);
    }

    @Test
    public void sendsTheCompileCommandForEachUserApp() throws Exception {
        File bin = TestUtil.fakeCommands("cmd", "exit 0");
        Dex2oatCompileFinishBean bean = compile(0, "everything");

        assertEquals("cmd package compile -m everything -f com.example.ourom\n", TestUtil.calls(bin));
        assertEquals(1, bean.getSuccessApps().size());
        assertTrue(bean.getFailedAppNames().isEmpty());
    }

    @Test
    public void failedCompileIsReportedByAppName() throws Exception {
        File bin = TestUtil.fakeCommands("cmd", "exit 1");
        Dex2oatCompileFinishBean bean = compile(0, "speed");

        assertEquals("cmd package compile -m speed -f com.example.ourom\n", TestUtil.calls(bin));
        assertTrue(bean.getSuccessApps().isEmpty());
        assertEquals(1, bean.getFailedAppNames().size());
    }
}
