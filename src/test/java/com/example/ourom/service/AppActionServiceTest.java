package com.example.ourom.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.base.common.utils.MethodStatusUtils;
import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.example.ourom.bean.AppInfoBean;
import com.example.ourom.eventbusbean.AppActionFinishBean;
import com.topjohnwu.superuser.Shell;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActionServiceTest {

    @After
    public void tearDown() {
        System.clearProperty(Shell.PATH_PROPERTY);
        EventBus.getDefault().removeAllStickyEvents();
    }

    private static ArrayList<AppInfoBean> apps(String... nameAndPackage) {
        ArrayList<AppInfoBean> apps = new ArrayList<>();
        for (int i = 0; i < nameAndPackage.length; i += 2) {
            apps.add(new AppInfoBean(nameAndPackage[i], nameAndPackage[i + 1], null, false, false));
        }
        return apps;
    }

    /** Runs the service start that the given call sent, and returns the finish bean it posts. */
    private static AppActionFinishBean run(Runnable start) {
        EventBus.getDefault().removeAllStickyEvents();
        start.run();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedService();
        Robolectric.buildService(AppActionService.class, intent).create().startCommand(0, 0);
        TestUtil.waitFor(() -> EventBus.getDefault().getStickyEvent(AppActionFinishBean.class) != null);
        return EventBus.getDefault().getStickyEvent(AppActionFinishBean.class);
    }

    @Test
    public void eachActionSendsItsCommandForEverySelectedApp() throws Exception {
        File bin = TestUtil.fakeCommands("pm", "exit 0", "cmd", "exit 0");
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<AppInfoBean> selected = apps("Mail", "com.test.mail", "Maps", "com.test.maps");
        String[] commands = {"pm uninstall", "pm clear", "pm disable-user", "pm enable"};
        for (int action = 0; action < commands.length; action++) {
            int code = action;
            AppActionFinishBean bean = run(() -> AppActionService.start(app, code, selected));
            assertEquals(code, bean.getAction());
            assertEquals(2, bean.getSuccessApps().size());
            assertTrue(bean.isAllSuccess());
        }
        AppActionFinishBean bean = run(() -> AppActionService.startDex2oat(app, selected, "everything"));
        assertEquals(6, bean.getAction());
        assertEquals(app.getString(R.string.show83), TestUtil.lastToast());

        StringBuilder expected = new StringBuilder();
        for (String command : commands) {
            expected.append(command).append(" com.test.mail\n").append(command).append(" com.test.maps\n");
        }
        expected.append("cmd package compile -m everything -f com.test.mail\ncmd package compile -m everything -f com.test.maps\n");
        assertEquals(expected.toString(), TestUtil.calls(bin));
    }

    @Test
    public void failedAndUnsafePackagesAreReportedByName() throws Exception {
        File bin = TestUtil.fakeCommands("pm", "[ \"$2\" = com.test.mail ]");
        Application app = RuntimeEnvironment.getApplication();
        AppActionFinishBean bean = run(() -> AppActionService.start(app, 2,
                apps("Mail", "com.test.mail", "Maps", "com.test.maps", "Bad", "x;reboot")));

        // The name that could reach the shell unquoted is never sent.
        assertEquals("pm disable-user com.test.mail\npm disable-user com.test.maps\n", TestUtil.calls(bin));
        assertEquals("Mail", bean.getSuccessApps().get(0).getAppName());
        assertEquals(List.of("Maps", "Bad"), bean.getFailedAppNames());

        // Prevent uninstall runs a hidden command, which names nothing on this machine: it fails.
        bean = run(() -> AppActionService.start(app, 8, apps("Mail", "com.test.mail")));
        assertEquals(List.of("Mail"), bean.getFailedAppNames());
    }

    @Test
    public void extractCopiesEachApkIntoTheFolder() throws Exception {
        File source = File.createTempFile("base", ".apk");
        File dest = Files.createTempDirectory("apks").toFile();
        File bin = TestUtil.fakeCommands("pm", "echo package:" + source,
                "busybox", "[ \"$1\" = dd ] || exec /usr/bin/busybox \"$@\"");
        MethodStatusUtils.echoAssetsFile();
        Application app = RuntimeEnvironment.getApplication();

        AppActionFinishBean bean = run(() -> AppActionService.start(app, 4, apps("Mail", "com.test.mail"), dest.getPath()));

        assertTrue(TestUtil.calls(bin).contains("pm path com.test.mail\n"));
        assertTrue(TestUtil.calls(bin).contains("busybox dd if=" + source + " of=" + dest + "/Mail.apk"));
        assertEquals(1, bean.getSuccessApps().size());
        assertEquals(app.getString(R.string.app_action_service_extract_success, dest.getPath()), TestUtil.lastToast());
    }

    @Test
    public void resetCompiledCodeResetsAndDeletesTheOatFolder() throws Exception {
        File bin = TestUtil.fakeCommands("cmd", "exit 0", "rm", "exit 0",
                "pm", "echo package:/data/app/com.test.mail-1/base.apk");
        MethodStatusUtils.echoAssetsFile();
        Application app = RuntimeEnvironment.getApplication();

        AppActionFinishBean bean = run(() -> AppActionService.start(app, 7, apps("Mail", "com.test.mail")));

        String calls = TestUtil.calls(bin);
        assertTrue(calls.startsWith("cmd package compile --reset com.test.mail\npm path com.test.mail\n"));
        assertTrue(calls.endsWith("rm -rf /data/app/com.test.mail-1/oat\n"));
        assertEquals(1, bean.getSuccessApps().size());
    }
}
