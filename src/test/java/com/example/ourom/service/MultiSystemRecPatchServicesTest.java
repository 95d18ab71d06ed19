package com.example.ourom.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.base.common.bean.ProgressEventBean;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodStatusUtils;
import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.example.ourom.eventbusbean.MultiSystemOfficialRecPatchServiceBean;
import com.example.ourom.eventbusbean.MultiSystemThirdRecPatchServiceBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Both services dump the recovery partition into the work folder and unpack it
 * with magiskboot. magiskboot fails on this machine, so they end on their error path: the
 * partition is left as it was and a failed bean is posted.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiSystemRecPatchServicesTest {

    private static final byte[] IMAGE = "ANDROID!recovery-image".getBytes();

    public static class Events {
        final AtomicReference<Object> result = new AtomicReference<>();

        @Subscribe
        public void onThird(MultiSystemThirdRecPatchServiceBean bean) {
            result.set(bean);
        }

        @Subscribe
        public void onOfficial(MultiSystemOfficialRecPatchServiceBean bean) {
            result.set(bean);
        }
    }

    private final Events events = new Events();
    private File recovery;

    @Before
    public void setUp() throws Exception {
        File byName = Files.createTempDirectory("by-name").toFile();
        recovery = new File(byName, "recovery");
        Files.write(recovery.toPath(), IMAGE);
        ReflectionHelpers.setStaticField(DataConstants.class, "byName", byName.getAbsolutePath() + "/");
        MethodStatusUtils.echoAssetsFile();
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() throws Exception {
        TestUtil.dropWorkFolder();
        EventBus.getDefault().unregister(events);
        EventBus.getDefault().removeAllStickyEvents();
        ReflectionHelpers.setStaticField(DataConstants.class, "byName", null);
        com.example.ourom.activity.MultiSystemExpandActivityTest.removeTools();
    }

    private void runStartedService(Class<? extends android.app.Service> type) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedService();
        Robolectric.buildService(type, intent).create().startCommand(0, 0);
        TestUtil.waitFor(() -> events.result.get() != null);
        assertNotNull(EventBus.getDefault().getStickyEvent(ProgressEventBean.class));
        File dump = new File(app.getString(R.string.show92), "boot.img");
        assertArrayEquals(IMAGE, Files.readAllBytes(dump.toPath()));
        assertArrayEquals(IMAGE, Files.readAllBytes(recovery.toPath()));
    }

    @Test
    public void thirdPartyPatchDumpsTheRecoveryAndReportsTheFailedUnpack() throws Exception {
        MultiSystemThirdRecPatchService.start(RuntimeEnvironment.getApplication(), "recovery");
        runStartedService(MultiSystemThirdRecPatchService.class);
        assertFalse(((MultiSystemThirdRecPatchServiceBean) events.result.get()).isSuccess());
    }

    @Test
    public void officialPatchDumpsTheRecoveryAndReportsTheFailedUnpack() throws Exception {
        MultiSystemOfficialRecPatchService.start(RuntimeEnvironment.getApplication(), "recovery");
        runStartedService(MultiSystemOfficialRecPatchService.class);
        assertFalse(((MultiSystemOfficialRecPatchServiceBean) events.result.get()).isSuccess());
    }
}
