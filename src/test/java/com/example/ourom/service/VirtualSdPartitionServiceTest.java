package com.example.ourom.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.base.common.bean.SectorsInfoBean;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodStatusUtils;
import com.base.common.utils.MutableLiveDataConstants;
import com.example.ourom.TestUtil;
import com.example.ourom.eventbusbean.VirtualSdPartitionProgressBean;
import com.topjohnwu.superuser.Shell;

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
public class VirtualSdPartitionServiceTest {

    /** sgdisk on a fake disk: --new marks a partition as made, --info names partition 30 and made ones. */
    private static final String SGDISK = "d=$(dirname \"$0\")\n"
            + "for a in \"$@\"; do case \"$a\" in\n"
            + "  --new=*) n=${a#--new=}; touch \"$d/p${n%%:*}\";;\n"
            + "  --info=*) n=${a#--info=}; if [ \"$n\" = 30 ] || [ -e \"$d/p$n\" ]; then echo \"Partition name: 'p$n'\"; echo \"Last sector: 5000 (at 2.4 MiB)\"; fi;;\n"
            + "esac; done";

    public static class Events {
        final AtomicReference<VirtualSdPartitionProgressBean> done = new AtomicReference<>();

        @Subscribe
        public void onEvent(VirtualSdPartitionProgressBean bean) {
            done.set(bean);
        }
    }

    @After
    public void tearDown() {
        System.clearProperty(Shell.PATH_PROPERTY);
        MutableLiveDataConstants.sectorsInfoAllMap.clear();
    }

    /** userdata as the sector read found it: partition 30 of sda, from sector 1000. */
    private static void userdataOnSda() {
        SectorsInfoBean userdata = new SectorsInfoBean();
        userdata.setSectorsName("userdata");
        userdata.setSectorsNumber("30");
        userdata.setSectorsStart("1000");
        userdata.setSectors("sda");
        MutableLiveDataConstants.sectorsInfoAllMap.put("userdata", userdata);
    }

    @Test
    public void shrinksUserdataMakesRannkiAndWritesTheFileList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DataConstants.initAppData();
        File bin = TestUtil.fakeCommands("sgdisk", SGDISK);
        userdataOnSda();
        File out = new File(Files.createTempDirectory("out").toFile(), "VirtualSD_1");
        out.mkdirs();
        Files.write(new File(out, "gpt_sda.bin").toPath(), new byte[]{1});
        Events events = new Events();
        EventBus.getDefault().register(events);

        VirtualSdPartitionService.start(app, out.getAbsolutePath(), 100, 20);
        Intent intent = shadowOf(app).getNextStartedService();
        Robolectric.buildService(VirtualSdPartitionService.class, intent).create().startCommand(0, 0);
        TestUtil.waitFor(() -> events.done.get() != null);
        EventBus.getDefault().unregister(events);

        String calls = TestUtil.calls(bin);
        assertTrue(calls, calls.contains("sgdisk --resize-table=128 /dev/block/sda"));
        assertTrue(calls, calls.contains("sgdisk --delete=30 /dev/block/sda"));
        assertTrue(calls, calls.contains("sgdisk --new=30:1000:+80gib --change-name=30:userdata /dev/block/sda"));
        // rannki takes the first free number after userdata (31) and starts after userdata's end
        assertTrue(calls, calls.contains("sgdisk --new=31:5001:0 --change-name=31:rannki --typecode=31:8300 /dev/block/sda"));
        assertEquals(VirtualSdPartitionProgressBean.Type.DONE, events.done.get().getType());
        // the encrypted list names the folder's files, as the install step checks them
        assertTrue(MethodStatusUtils.checkPartitionFile(out.getAbsolutePath()));
    }

    /** sgdisk finds no userdata after the resize (error 5): the make ends in FAILED, and no DONE follows. */
    @Test
    public void aFailedMakePostsNoDone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DataConstants.initAppData();
        TestUtil.fakeCommands("sgdisk", "");
        userdataOnSda();
        File out = new File(Files.createTempDirectory("out").toFile(), "VirtualSD_1");
        Events events = new Events();
        EventBus.getDefault().register(events);

        VirtualSdPartitionService.start(app, out.getAbsolutePath(), 100, 20);
        Robolectric.buildService(VirtualSdPartitionService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 0);
        TestUtil.waitFor(() -> events.done.get() != null);
        TestUtil.settle();
        EventBus.getDefault().unregister(events);

        assertEquals(VirtualSdPartitionProgressBean.Type.FAILED, events.done.get().getType());
    }
}
