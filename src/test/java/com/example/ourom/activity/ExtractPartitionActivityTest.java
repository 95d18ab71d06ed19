package com.example.ourom.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.base.common.dialog.MultiSelectDialog;
import com.base.common.dialog.TipDialog;
import com.base.common.utils.MMKVStorageUtils;
import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.example.ourom.service.ExtractPartitionService;
import com.example.ourom.viewmodel.PartitionToolboxActivityViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ExtractPartitionActivityTest {

    @After
    public void tearDown() {
        PartitionTestSupport.reset();
    }

    private ExtractPartitionActivity open(File saveDir) throws Exception {
        TestUtil.fakeCommands("su", "echo root");
        MMKVStorageUtils.put("ExtractPartitionActivity_savePath", saveDir.getAbsolutePath());
        ExtractPartitionActivity activity = PartitionTestSupport.open(ExtractPartitionActivity.class, null);
        TestUtil.waitFor(() -> partitions(activity) != null);
        return activity;
    }

    private static String[] partitions(ExtractPartitionActivity activity) {
        PartitionToolboxActivityViewModel viewModel = ReflectionHelpers.getField(activity, "viewModel");
        return viewModel.getPartitionLiveData().getValue();
    }

    @Test
    public void pickedPartitionsEndUpAsImageFiles() throws Exception {
        PartitionTestSupport.phone("boot", "BOOT-IMAGE", "dtbo", "DTBO", "sda", "whole disk");
        File saveDir = Files.createTempDirectory("save").toFile();
        ExtractPartitionActivity activity = open(saveDir);
        // The whole-disk node sda is left out of the list.
        assertArrayEquals(new String[]{"boot", "dtbo"}, partitions(activity));

        activity.findViewById(R.id.clSelectPartition).performClick();
        PartitionTestSupport.pick(PartitionTestSupport.dialog(activity, MultiSelectDialog.class), 0, 1);
        assertEquals("boot.img,dtbo.img", ((TextView) activity.findViewById(R.id.etFilename)).getText().toString());
        activity.findViewById(R.id.clStartExtract).performClick();

        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(ExtractPartitionService.class, started).create().startCommand(0, 0);
        PartitionTestSupport.dialog(activity, TipDialog.class);
        PartitionTestSupport.assertShows(activity, activity.getString(R.string.extract_partition_done, saveDir.getAbsolutePath()));
        assertEquals("BOOT-IMAGE", new String(Files.readAllBytes(new File(saveDir, "boot.img").toPath())));
        assertEquals("DTBO", new String(Files.readAllBytes(new File(saveDir, "dtbo.img").toPath())));
    }

    @Test
    public void editedFileNameNamesTheImage() throws Exception {
        PartitionTestSupport.phone("boot", "BOOT-IMAGE");
        File saveDir = Files.createTempDirectory("save").toFile();
        ExtractPartitionActivity activity = open(saveDir);
        activity.findViewById(R.id.clSelectPartition).performClick();
        PartitionTestSupport.pick(PartitionTestSupport.dialog(activity, MultiSelectDialog.class), 0);
        ((TextView) activity.findViewById(R.id.etFilename)).setText("boot_a.img");
        activity.findViewById(R.id.clStartExtract).performClick();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(ExtractPartitionService.class, started).create().startCommand(0, 0);
        PartitionTestSupport.dialog(activity, TipDialog.class);
        assertEquals("BOOT-IMAGE", new String(Files.readAllBytes(new File(saveDir, "boot_a.img").toPath())));
        assertFalse(new File(saveDir, "boot.img").exists());
    }

    @Test
    public void missingPartitionIsReportedAsFailed() throws Exception {
        PartitionTestSupport.phone("boot", "BOOT-IMAGE");
        File saveDir = Files.createTempDirectory("save").toFile();
        ExtractPartitionActivity activity = open(saveDir);
        Intent intent = new Intent(activity, ExtractPartitionService.class)
                .putExtra("extra_partition_name", "boot,vbmeta").putExtra("extra_save_path", saveDir.getAbsolutePath());
        Robolectric.buildService(ExtractPartitionService.class, intent).create().startCommand(0, 0);

        PartitionTestSupport.assertShows(activity, activity.getString(R.string.extract_partition_failed, "vbmeta"));
        assertEquals("BOOT-IMAGE", new String(Files.readAllBytes(new File(saveDir, "boot.img").toPath())));
        assertFalse(new File(saveDir, "vbmeta.img").exists());
    }

    @Test
    public void startWithNoPartitionPickedIsRefused() throws Exception {
        PartitionTestSupport.phone("boot", "BOOT-IMAGE");
        ExtractPartitionActivity activity = open(Files.createTempDirectory("save").toFile());

        activity.findViewById(R.id.clStartExtract).performClick();

        PartitionTestSupport.assertShows(activity, activity.getString(R.string.show89));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void startWithAFileNameButNoPartitionPickedOpensThePicker() throws Exception {
        PartitionTestSupport.phone("boot", "BOOT-IMAGE");
        ExtractPartitionActivity activity = open(Files.createTempDirectory("save").toFile());
        ((TextView) activity.findViewById(R.id.etFilename)).setText("boot.img");

        activity.findViewById(R.id.clStartExtract).performClick();

        PartitionTestSupport.dialog(activity, MultiSelectDialog.class);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
