package com.example.ourom.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import com.base.common.dialog.TipDialog;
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
import java.util.zip.ZipFile;

@RunWith(RobolectricTestRunner.class)
public class MultiSystemThirdRecPatchActivityTest {

    @After
    public void tearDown() {
        MultiSystemExpandActivityTest.removeTools();
    }

    /**
     * The temporary patch zip is built from the recovery template, the CPU patch and the
     * system zips that the app unpacks from its assets into nitiFile, and copied into the picked folder.
     */
    @Test
    public void generateTempPatchWritesTheZipIntoThePickedFolder() throws Exception {
        MethodStatusUtils.echoAssetsFile();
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
        try (ZipFile zip = new ZipFile(patch)) {
            for (String entry : new String[]{"META-INF/stand-in.txt", "iti/stand-in.txt", "ni/stand-in.txt", "busybox", "system5.zip"}) {
                assertNotNull(entry, zip.getEntry(entry));
            }
        }
    }

    /** A picked folder that can't be written gets no zip: the failure text shows, not the saved path. */
    @Test
    public void generateTempPatchIntoAFolderThatCannotBeWrittenShowsTheFailure() throws Exception {
        MethodStatusUtils.echoAssetsFile();
        MultiSystemThirdRecPatchActivity activity = Robolectric.buildActivity(MultiSystemThirdRecPatchActivity.class).setup().get();
        TestUtil.settle();

        activity.findViewById(R.id.tvGenerateTempPatch).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Uri uri = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Missing");
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));

        assertTrue(TestUtil.shows(PartitionTestSupport.dialog(activity, TipDialog.class), activity.getString(R.string.show156)));
    }
}
