package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.base.common.bean.SectorsInfoBean;
import com.base.common.utils.Constants;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MutableLiveDataConstants;
import com.example.ourom.TestUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.topjohnwu.superuser.Shell;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class MultiSystemBrandActivityTest {

    /** sgdisk on a fake disk: --new marks a partition as made, --info names 30 (userdata) and made ones, --backup writes a table. */
    private static final String SGDISK = "d=$(dirname \"$0\")\n"
            + "for a in \"$@\"; do case \"$a\" in\n"
            + "  --new=*) n=${a#--new=}; touch \"$d/p${n%%:*}\";;\n"
            + "  --info=*) n=${a#--info=}; if [ \"$n\" = 30 ] || [ -e \"$d/p$n\" ]; then echo \"Partition name: 'p$n'\"; echo \"Last sector: 5000 (at 19.5 MiB)\"; fi;;\n"
            + "  --backup=*) head -c 28672 /dev/zero > \"${a#--backup=}\";;\n"
            + "esac; done";

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /** Opens the screen; reset() closes it, so a later night-mode change in the run doesn't recreate it. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    /**
     * A rooted Xiaomi phone with UFS storage (4096-byte sectors) whose table was read: userdata of 31 GiB,
     * system of 3 GiB, boot of 1 GiB. Returns the folder of its fake sgdisk.
     */
    public static File rootedPhone() throws Exception {
        Constants.RELEASE_URL = AppServer.start();
        DataConstants.initAppData();
        ShadowBuild.setBrand("Xiaomi");
        ShadowBuild.setManufacturer("Xiaomi");
        ReflectionHelpers.setStaticField(DataConstants.class, "isRoot", true);
        ReflectionHelpers.setStaticField(DataConstants.class, "sectorsSize", 4096L);
        TestUtil.setUfs(true);
        partition("userdata", "30", 1000, 31 * 262144L);
        partition("system", "20", 100, 3 * 262144L);
        partition("boot", "10", 50, 262144L);
        MutableLiveDataConstants.sectorsInfoAllMapSuccessful.setValue(true);
        return TestUtil.fakeCommands("sgdisk", SGDISK);
    }

    private static void partition(String name, String number, long start, long size) {
        SectorsInfoBean bean = new SectorsInfoBean();
        bean.setSectorsName(name);
        bean.setSectorsNumber(number);
        bean.setSectorsStart(String.valueOf(start));
        bean.setSectorsSize(String.valueOf(size));
        bean.setSectors("sda");
        MutableLiveDataConstants.sectorsInfoAllMap.put(name, bean);
    }

    public static void reset() throws Exception {
        for (ActivityController<?> controller : OPENED) {
            controller.pause().stop().destroy();
        }
        OPENED.clear();
        System.clearProperty(Shell.PATH_PROPERTY);
        MutableLiveDataConstants.sectorsInfoAllMap.clear();
        MutableLiveDataConstants.sectorsInfoAllMapSuccessful.setValue(false);
        ReflectionHelpers.setStaticField(DataConstants.class, "isRoot", false);
        ReflectionHelpers.setStaticField(DataConstants.class, "sectorsSize", 0L);
        TestUtil.setUfs(false);
        EventBus.getDefault().removeAllStickyEvents();
        ThermalRemoveActivityTest.clearSnackbars();
    }

    /** The device records the server holds for the group. */
    static JsonArray query(int groupId) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(Constants.RELEASE_URL + "api/v1/device/query").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"groupId\":" + groupId + "}").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("data");
        }
    }

    /** Opening the brand list on the rooted phone uploads its record; returns it as the server answers it. */
    static JsonObject uploadThisDevice() throws Exception {
        open(MultiSystemBrandActivity.class, null);
        TestUtil.waitFor(() -> {
            try {
                return query(1).size() > 0;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        return query(1).get(0).getAsJsonObject();
    }

    @After
    public void tearDown() throws Exception {
        reset();
    }

    @Test
    public void uploadsThisDeviceAndListsTheServersBrands() throws Exception {
        rootedPhone();

        JsonObject record = uploadThisDevice();
        assertEquals("Xiaomi", record.get("modelName").getAsString());
        assertEquals(30, record.get("userdataNumber").getAsInt());
        assertEquals("sda", record.get("userdataSectors").getAsString());

        MultiSystemBrandActivity activity = open(MultiSystemBrandActivity.class, null);
        TestUtil.waitFor(() -> TestUtil.shows(activity.getWindow().getDecorView(), "Xiaomi")
                && TestUtil.shows(activity.getWindow().getDecorView(), "MI"));
    }
}
