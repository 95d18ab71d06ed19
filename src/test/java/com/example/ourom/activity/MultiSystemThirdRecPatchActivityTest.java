package com.example.ourom.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import com.base.common.dialog.TipDialog;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodStatusUtils;
import com.example.ourom.R;
import com.example.ourom.TestUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MultiSystemThirdRecPatchActivityTest {

    private final String[] made = {"getShell234", "system1.zip", "system2.zip", "system3.zip", "system4.zip", "system5.zip", "seisei_recovery.zip"};

    @After
    public void tearDown() {
        MultiSystemExpandActivityTest.removeTools();
    }

    /**
     * Job 24: the temporary patch zip is built from the recovery template, the CPU patch and the
     * system zips in nitiFile (here made by the test), and copied into the picked folder.
     */
    @Test
    public void generateTempPatchWritesTheZipIntoThePickedFolder() throws Exception {
        MethodStatusUtils.echoAssetsFile();
        String niti = DataConstants.getNitiFile();
        for (String name : made) {
            Files.write(new File(niti + name).toPath(), name.getBytes());
        }
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(niti + "seisei_recovery.zip"))) {
            for (String entry : new String[]{"META-INF/updater-script", "iti/a", "ni/a"}) {
                zip.putNextEntry(new ZipEntry(entry));
                zip.write(entry.getBytes());
                zip.closeEntry();
            }
        }
        MultiSystemThirdRecPatchActivity activity = Robolectric.buildActivity(MultiSystemThirdRecPatchActivity.class).setup().get();
        TestUtil.settle();

        activity.findViewById(R.id.tvGenerateTempPatch).performClick();
        File folder = new File(Environment.getExternalStorageDirectory(), "Patch");
        folder.mkdirs();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Uri uri = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Patch");
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));

        File patch = new File(folder, activity.getString(R.string.show157, "2.8.9"));
        TestUtil.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TipDialog));
        assertTrue(patch.length() > 0);
    }
}
