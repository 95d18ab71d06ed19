package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.base.common.utils.MethodStatusUtils;
import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.example.ourom.service.ZipUnzipService;
import com.example.ourom.viewmodel.ZipUnzipActivityViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ZipUnzipActivityTest {
    private org.robolectric.android.controller.ActivityController<ZipUnzipActivity> controller;

    // Destroyed after each test, so a later night-mode change does not recreate it.
    @org.junit.After
    public void tearDown() {
        controller.destroy();
    }

    private static void run(ZipUnzipActivity activity, String doneText) {
        activity.findViewById(R.id.btnAction).performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedService();
        Robolectric.buildService(ZipUnzipService.class, intent).create().startCommand(0, 0);
        TestUtil.waitFor(() -> doneText.equals(TestUtil.lastToast()));
    }

    @Test
    public void folderIsZippedAndUnzippedBack() throws Exception {
        MethodStatusUtils.echoAssetsFile();
        File work = Files.createTempDirectory("zip").toFile();
        File folder = new File(work, "docs");
        new File(folder, "sub").mkdirs();
        Files.write(new File(folder, "a.txt").toPath(), "alpha".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(folder, "sub/b.txt").toPath(), "beta".getBytes(StandardCharsets.UTF_8));

        controller = Robolectric.buildActivity(ZipUnzipActivity.class).setup();
        ZipUnzipActivity activity = controller.get();
        ZipUnzipActivityViewModel viewModel = new ViewModelProvider(activity).get(ZipUnzipActivityViewModel.class);
        activity.findViewById(R.id.clTabZip).performClick();
        activity.findViewById(R.id.clCardZip).performClick();
        viewModel.setFile(folder.getAbsolutePath(), true);
        viewModel.setOutputDir(new File(work, "out").getAbsolutePath());
        run(activity, activity.getString(R.string.zip_unzip_compress_success));
        File archive = new File(work, "out/docs.zip");

        activity.findViewById(R.id.clTabUnzip).performClick();
        viewModel.setFile(archive.getAbsolutePath(), false);
        viewModel.setOutputDir(new File(work, "back").getAbsolutePath());
        run(activity, activity.getString(R.string.zip_unzip_decompress_success));

        assertEquals("alpha", new String(Files.readAllBytes(new File(work, "back/docs/a.txt").toPath()), StandardCharsets.UTF_8));
        assertEquals("beta", new String(Files.readAllBytes(new File(work, "back/docs/sub/b.txt").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void folderIsPackedToZstdAndUnpackedBack() throws Exception {
        MethodStatusUtils.echoAssetsFile();
        File work = Files.createTempDirectory("zst").toFile();
        new File(work, "docs").mkdirs();
        Files.write(new File(work, "docs/a.txt").toPath(), "alpha".getBytes(StandardCharsets.UTF_8));
        controller = Robolectric.buildActivity(ZipUnzipActivity.class).setup();
        ZipUnzipActivity activity = controller.get();
        ZipUnzipActivityViewModel viewModel = new ViewModelProvider(activity).get(ZipUnzipActivityViewModel.class);
        activity.findViewById(R.id.clTabZip).performClick();
        activity.findViewById(R.id.clCardZst).performClick();
        viewModel.setFile(new File(work, "docs").getAbsolutePath(), true);
        viewModel.setOutputDir(new File(work, "out").getAbsolutePath());
        run(activity, activity.getString(R.string.zip_unzip_compress_success));

        activity.findViewById(R.id.clTabUnzip).performClick();
        viewModel.setFile(new File(work, "out/docs.tar.zstd").getAbsolutePath(), false);
        viewModel.setOutputDir(new File(work, "back").getAbsolutePath());
        run(activity, activity.getString(R.string.zip_unzip_decompress_success));
        assertEquals("alpha", new String(Files.readAllBytes(new File(work, "back/docs/a.txt").toPath()), StandardCharsets.UTF_8));
    }

    /** Answers the picker the screen opened, as the system's document picker does. */
    private static void pick(ZipUnzipActivity activity, Uri uri) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void fileWithASpaceInItsNameIsZippedAndUnzippedBack() throws Exception {
        MethodStatusUtils.echoAssetsFile();
        String storage = "com.android.externalstorage.documents";
        File work = new File(Environment.getExternalStorageDirectory(), "zip work");
        new File(work, "back").mkdirs();
        Files.write(new File(work, "my notes.txt").toPath(), "gamma".getBytes(StandardCharsets.UTF_8));
        controller = Robolectric.buildActivity(ZipUnzipActivity.class).setup();
        ZipUnzipActivity activity = controller.get();

        activity.findViewById(R.id.clTabZip).performClick();
        activity.findViewById(R.id.clCardZip).performClick();
        activity.findViewById(R.id.clFileCard).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        pick(activity, DocumentsContract.buildDocumentUri(storage, "primary:zip work/my notes.txt"));
        activity.findViewById(R.id.clFolderCard).performClick();
        pick(activity, DocumentsContract.buildTreeDocumentUri(storage, "primary:zip work"));
        run(activity, activity.getString(R.string.zip_unzip_compress_success));
        assertTrue(new File(work, "my notes.txt.zip").exists());

        activity.findViewById(R.id.clTabUnzip).performClick();
        activity.findViewById(R.id.clFileCard).performClick();
        pick(activity, DocumentsContract.buildDocumentUri(storage, "primary:zip work/my notes.txt.zip"));
        activity.findViewById(R.id.clFolderCard).performClick();
        pick(activity, DocumentsContract.buildTreeDocumentUri(storage, "primary:zip work/back"));
        run(activity, activity.getString(R.string.zip_unzip_decompress_success));
        assertEquals("gamma", new String(Files.readAllBytes(new File(work, "back/my notes.txt").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void missingSourceIsRefused() {
        controller = Robolectric.buildActivity(ZipUnzipActivity.class).setup();
        ZipUnzipActivity activity = controller.get();
        ZipUnzipActivityViewModel viewModel = new ViewModelProvider(activity).get(ZipUnzipActivityViewModel.class);
        viewModel.setFile("/no/such/archive.zip", false);
        viewModel.setOutputDir("/tmp");
        activity.findViewById(R.id.btnAction).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
