package com.example.ourom.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.base.common.bean.SwitchSystemErrorBean;
import com.base.common.utils.Constants;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodStatusUtils;
import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.example.ourom.dialog.SwitchRebootModeDialog;
import com.example.ourom.dialog.VersionTooLowDialog;
import com.example.ourom.service.DownloadApkService;
import com.example.ourom.service.SwitchSystemService;
import com.google.gson.JsonObject;
import com.topjohnwu.superuser.Shell;
import com.yalantis.ucrop.UCropActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import server.AppServer;

/**
 * The Switch tab on a rooted UFS phone whose by-name folder holds the rtempi partition (a temp
 * folder here). The shell's busybox is this machine's, except that dd leaves a byte in its of= file
 * (so dd counts as usable) and mount does nothing; the files rtempi holds go to /mnt/rtempi.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SwitchFragmentTest {
    private File bin;
    private org.robolectric.android.controller.ActivityController<AppCompatActivity> controller;
    private AppCompatActivity activity;
    private SwitchFragment fragment;

    @Before
    public void setUp() throws Exception {
        Constants.RELEASE_URL = AppServer.start();
        File byName = Files.createTempDirectory("by-name").toFile();
        new File(byName, "rtempi").createNewFile();
        ReflectionHelpers.setStaticField(DataConstants.class, "byName", byName.getAbsolutePath() + "/");
        TestUtil.setUfs(true);
        MethodStatusUtils.echoAssetsFile();
        // The phone answers the hidden status command by its name: it runs system 1.
        bin = TestUtil.fakeCommands("su", "echo rooted", "mount", "exit 0", "pm", "exit 0", "getSystemStatus", "echo 1",
                "busybox", "if [ \"$1\" = dd ]; then for a; do case $a in of=*) echo x > \"${a#of=}\";; esac; done; exit 0; fi; exec /bin/busybox \"$@\"");
    }

    @After
    public void tearDown() throws Exception {
        // The tab observes an app-wide LiveData until it is destroyed.
        controller.pause().stop().destroy();
        System.clearProperty(Shell.PATH_PROPERTY);
        TestUtil.setUfs(false);
        for (String field : new String[]{"byName", "fileDir", "nitiFile", "busybox", "ddBlocked"}) {
            ReflectionHelpers.setStaticField(DataConstants.class, field, null);
        }
        ReflectionHelpers.setStaticField(DataConstants.class, "isRoot", false);
        ReflectionHelpers.setStaticField(DataConstants.class, "existRtempi", false);
        DataConstants.setSystemStatus(7);
        EventBus.getDefault().removeAllStickyEvents();
        new ProcessBuilder("rm", "-rf", "/mnt/rtempi").start().waitFor();
    }

    /** Opens the tab and waits for the slot list read from rtempi and the status of the running system 1. */
    private RecyclerView open() {
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = controller.get();
        fragment = new SwitchFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = activity.findViewById(R.id.rvSystemList);
        TestUtil.waitFor(() -> list.getChildCount() == 5 && TestUtil.shows(list.getChildAt(0), activity.getString(R.string.main_loaded))
                && TestUtil.shows(fragment.getView(), activity.getString(R.string.show3, 1)));
        return list;
    }

    private View dialog(Class<? extends DialogFragment> type) {
        TestUtil.waitFor(() -> fragment.getChildFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        return fragment.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
    }

    @Test
    public void showsSlotsOfRtempiAndWritesRename() throws Exception {
        RecyclerView list = open();
        assertTrue(TestUtil.shows(list.getChildAt(1), activity.getString(R.string.main_loaded)));
        assertTrue(TestUtil.shows(list.getChildAt(2), activity.getString(R.string.main_not_loaded)));
        assertTrue(TestUtil.shows(list.getChildAt(1), activity.getString(R.string.main_switch_to_system, 2)));

        list.getChildAt(1).findViewById(R.id.ivEdit).performClick();
        View input = dialog(com.base.common.dialog.InputDialog.class);
        ((EditText) input.findViewById(com.base.common.R.id.etInput)).setText("Daily 'phone'");
        input.findViewById(com.base.common.R.id.tvConfirm).performClick();

        File names = new File("/mnt/rtempi/systemName/systemName.txt");
        TestUtil.waitFor(names::exists);
        JsonObject json = com.google.gson.JsonParser.parseString(new String(Files.readAllBytes(names.toPath())).trim()).getAsJsonObject();
        assertEquals("Daily 'phone'", json.get("system1Name").getAsString());
        assertEquals(activity.getString(R.string.main_switch_to_system, 1), json.get("system0Name").getAsString());
        assertTrue(TestUtil.shows(list.getChildAt(1), "Daily 'phone'"));
    }

    @Test
    public void iconCropWritesCroppedPng() throws Exception {
        RecyclerView list = open();
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        list.getChildAt(0).findViewById(R.id.ivSlotImage).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(activity).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        File pointer = new File("/mnt/rtempi/systemImage/0.txt");
        TestUtil.waitFor(pointer::exists);
        String name = new String(Files.readAllBytes(pointer.toPath())).trim();
        Bitmap icon = BitmapFactory.decodeFile(DataConstants.getSystemImage() + name);
        assertTrue(name.endsWith(".png"));
        assertEquals(512, icon.getWidth());
        assertEquals(512, icon.getHeight());
    }

    @Test
    public void tapOnAnotherSystemStartsSwitchServiceWhichReportsMissingBackupFolder() {
        RecyclerView list = open();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(130));
        list.getChildAt(1).performClick();
        dialog(SwitchRebootModeDialog.class).findViewById(R.id.tvConfirm).performClick();

        Application app = RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];
        TestUtil.waitFor(() -> (started[0] = shadowOf(app).getNextStartedService()) != null);
        assertEquals(SwitchSystemService.class.getName(), started[0].getComponent().getClassName());
        assertEquals(2, started[0].getIntExtra("saki_system", 0));
        // No init marker marks system 2 as not started yet, so the default mode boots the system.
        assertEquals(SwitchSystemService.REBOOT_MODE_SYSTEM, started[0].getIntExtra("reboot_mode", -1));

        Robolectric.buildService(SwitchSystemService.class, started[0]).create().startCommand(0, 0);
        TestUtil.waitFor(() -> EventBus.getDefault().getStickyEvent(SwitchSystemErrorBean.class) != null);
        assertEquals(app.getString(R.string.show8), EventBus.getDefault().getStickyEvent(SwitchSystemErrorBean.class).getMessage());
    }

    @Test
    public void switchRefusedForMissingSplitPartsKeepsTheRunningSystemsStartMarker() {
        open();
        // System 1 runs and is marked as such; hyou holds no split parts of system 2.
        File marker = new File("/mnt/rtempi/system_rom/system1/start");
        marker.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(SwitchSystemService.class, new Intent(app, SwitchSystemService.class).putExtra("saki_system", 2)).create().startCommand(0, 0);

        TestUtil.waitFor(() -> EventBus.getDefault().getStickyEvent(SwitchSystemErrorBean.class) != null);
        assertEquals(app.getString(R.string.show9), EventBus.getDefault().getStickyEvent(SwitchSystemErrorBean.class).getMessage());
        assertTrue(marker.isDirectory());
    }

    @Test
    public void newerVersionOnServerOpensUpdateDialogAndDownloadFetchesApk() throws Exception {
        open();
        View dialog = dialog(VersionTooLowDialog.class);
        assertTrue(TestUtil.shows(dialog, activity.getString(R.string.version_too_low_dialog_latest_version, "2.9.0")));
        dialog.findViewById(R.id.tvConfirm).performClick();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadApkService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(DownloadApkService.class, started).create().startCommand(0, 0);
        File apk = new File(DataConstants.getCacheFileDir(), "update.apk");
        TestUtil.waitFor(() -> {
            try {
                return TestUtil.calls(bin).contains("pm install -r " + apk.getPath());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(new String(Files.readAllBytes(Paths.get("stubs/server/files/ourom-2.9.0.apk"))), new String(Files.readAllBytes(apk.toPath())));
    }

    @Test
    public void membershipQueryLeavesAppNonMember() {
        open();
        TestUtil.waitFor(() -> AppServer.lastMembershipQuery() != null);
        TestUtil.settle();
        assertFalse(DataConstants.isIsKaiin());
        assertEquals(DataConstants.getCpu_id(), AppServer.lastMembershipQuery().get("cpuId").getAsString());
    }
}
