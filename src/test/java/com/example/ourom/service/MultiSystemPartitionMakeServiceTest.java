package com.example.ourom.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.base.common.bean.ApiV1DeviceQueryBean;
import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.example.ourom.activity.MultiSystemBrandActivityTest;
import com.example.ourom.eventbusbean.MultiSystemPartitionMakeServiceBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class MultiSystemPartitionMakeServiceTest {

    public static class Events {
        final AtomicReference<MultiSystemPartitionMakeServiceBean> done = new AtomicReference<>();

        @Subscribe
        public void onEvent(MultiSystemPartitionMakeServiceBean bean) {
            done.set(bean);
        }
    }

    @After
    public void tearDown() throws Exception {
        MultiSystemBrandActivityTest.reset();
    }

    @Test
    public void aRecordOfAnotherLayoutIsRefusedBeforeTheTableIsTouched() throws Exception {
        File bin = MultiSystemBrandActivityTest.rootedPhone();
        Application app = RuntimeEnvironment.getApplication();
        ApiV1DeviceQueryBean.Data record = new ApiV1DeviceQueryBean.Data();
        record.setUserdataNumber(31);
        record.setUserdataSectors("sda");
        String out = new File(Files.createTempDirectory("out").toFile(), "MultiSystem_1").getAbsolutePath();
        Events events = new Events();
        EventBus.getDefault().register(events);

        MultiSystemPartitionMakeService.start(app, out, record, "10", "10", "", "", "", "system", false, "", 2, 786432, true, "5");
        Robolectric.buildService(MultiSystemPartitionMakeService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 0);
        TestUtil.waitFor(() -> events.done.get() != null);
        EventBus.getDefault().unregister(events);

        assertFalse(events.done.get().isSuccess());
        assertEquals(app.getString(R.string.show118, 2), TestUtil.lastToast());
        assertEquals("", TestUtil.calls(bin));
        assertFalse(new File(out).exists());
    }
}
