package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.base.common.utils.DataConstants;
import com.base.common.utils.MMKVStorageUtils;
import com.base.common.utils.MethodStatusUtils;
import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.topjohnwu.superuser.Shell;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

@RunWith(RobolectricTestRunner.class)
public class ThermalRemoveActivityTest {

    @After
    public void tearDown() throws Exception {
        System.clearProperty(Shell.PATH_PROPERTY);
        clearSnackbars();
    }

    /** Material keeps the shown snackbar in a static manager whose timeout dies with the test's looper. */
    static void clearSnackbars() throws Exception {
        java.lang.reflect.Field field = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                .getDeclaredField("snackbarManager");
        field.setAccessible(true);
        field.set(null, null);
    }

    /** The device's busybox lists two thermal files for find /system/, the real one does the rest. */
    private static void deviceWithThermalFiles() throws Exception {
        TestUtil.fakeCommands("su", "echo rooted");
        MethodStatusUtils.echoAssetsFile();
        File busybox = new File(DataConstants.getNitiFile() + "busybox");
        Files.write(busybox.toPath(), ("#!/bin/sh\nif [ \"$1 $2\" = \"find /system/\" ]; then\n"
                + "echo /system/vendor/etc/thermal-engine.conf; echo /system/bin/thermalservice; exit 0; fi\n"
                + "exec busybox \"$@\"\n").getBytes(StandardCharsets.UTF_8));
    }

    /** Opens the screen with the given output folder, taps generate and confirms. */
    private static ThermalRemoveActivity generateInto(File outputDir) {
        MMKVStorageUtils.put("ThermalRemoveActivity_outputDirPath", outputDir.getAbsolutePath());
        ThermalRemoveActivity activity = Robolectric.buildActivity(ThermalRemoveActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rvModules);
        TestUtil.waitFor(() -> rv.getAdapter().getItemCount() == 2);

        activity.findViewById(R.id.tvGenerate).performClick();
        TestUtil.waitFor(() -> !activity.getSupportFragmentManager().getFragments().isEmpty()
                && activity.getSupportFragmentManager().getFragments().get(0).getView() != null);
        activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.tvConfirm).performClick();
        return activity;
    }

    @Test
    public void moduleZipHoldsPropScriptAndChosenOverrides() throws Exception {
        deviceWithThermalFiles();
        File out = Files.createTempDirectory("out").toFile();
        ThermalRemoveActivity activity = generateInto(out);
        TestUtil.waitFor(() -> out.list().length == 1);

        List<String> names = new ArrayList<>();
        String serviceSh;
        try (ZipFile zip = new ZipFile(new File(out, out.list()[0]))) {
            zip.stream().map(ZipEntry::getName).forEach(names::add);
            serviceSh = new String(zip.getInputStream(zip.getEntry("service.sh")).readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(names.toString(), names.contains("module.prop"));
        assertTrue(names.contains("system/vendor/etc/thermal-engine.conf"));
        // The thermal service binary starts unchecked, so nothing overrides it.
        assertFalse(names.contains("system/bin/thermalservice"));
        assertTrue(serviceSh, serviceSh.contains("echo 350 > /sys/class/power_supply/battery/temp"));
        TestUtil.waitFor(() -> TestUtil.shows(activity.getWindow().getDecorView(),
                activity.getString(R.string.system_features_thermal_title_success)));
    }

    @Test
    public void emptySelectionAndMissingOutputFolderAreRefused() throws Exception {
        deviceWithThermalFiles();
        ThermalRemoveActivity activity = Robolectric.buildActivity(ThermalRemoveActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rvModules);
        TestUtil.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        // The user unticks the one file that starts ticked.
        rv.getChildAt(0).performClick();

        activity.findViewById(R.id.tvGenerate).performClick();
        TestUtil.waitFor(() -> TestUtil.shows(activity.getWindow().getDecorView(),
                activity.getString(R.string.thermal_remove_select_module_tip)));
        assertEquals(0, activity.getSupportFragmentManager().getFragments().size());

        // Ticked again, the file passes; no output folder was ever chosen.
        rv.getChildAt(0).performClick();
        activity.findViewById(R.id.tvGenerate).performClick();
        TestUtil.waitFor(() -> TestUtil.shows(activity.getWindow().getDecorView(),
                activity.getString(R.string.thermal_remove_output_dir_empty)));
        assertEquals(0, activity.getSupportFragmentManager().getFragments().size());
    }

    /** An output folder that doesn't exist gets no module zip: the failure text shows, not the success text. */
    @Test
    public void missingOutputFolderShowsTheFailure() throws Exception {
        deviceWithThermalFiles();
        File gone = new File(Files.createTempDirectory("out").toFile(), "gone");
        ThermalRemoveActivity activity = generateInto(gone);

        View decor = activity.getWindow().getDecorView();
        String failed = activity.getString(R.string.show65);
        TestUtil.waitFor(() -> TestUtil.shows(decor, failed)
                || TestUtil.shows(decor, activity.getString(R.string.system_features_thermal_title_success)));
        assertTrue(TestUtil.shows(decor, failed));
    }
}
