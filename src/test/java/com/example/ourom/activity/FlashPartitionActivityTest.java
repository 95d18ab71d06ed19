package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.base.common.dialog.ConfirmDialog;
import com.base.common.dialog.MultiSelectDialog;
import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.example.ourom.viewmodel.PartitionToolboxActivityViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FlashPartitionActivityTest {

    @After
    public void tearDown() {
        PartitionTestSupport.reset();
    }

    /** Answers the image picker with the document primary:Download/<name>. */
    private static void pickImage(FlashPartitionActivity activity, String name) {
        activity.findViewById(R.id.clSelectImage).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADownload%2F" + name);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        TestUtil.settle();
    }

    @Test
    public void chosenImageIsWrittenToTheChosenPartitionAfterConfirm() throws Exception {
        File byName = PartitionTestSupport.phone("boot", "OLD", "recovery", "OLD");
        File image = new File(Environment.getExternalStorageDirectory(), "Download/boot.img");
        image.getParentFile().mkdirs();
        Files.write(image.toPath(), "NEW".getBytes());
        // dd here stands for the device's dd: it logs what it was asked to write.
        File bin = TestUtil.fakeCommands("su", "echo root", "dd", "");
        FlashPartitionActivity activity = PartitionTestSupport.open(FlashPartitionActivity.class, null);
        // the partition list comes from a scan of the phone, which the picker below offers
        TestUtil.waitFor(() -> new ViewModelProvider(activity).get(PartitionToolboxActivityViewModel.class).getPartitionLiveData().getValue() != null);

        pickImage(activity, "boot.img");
        assertEquals(image.getAbsolutePath(), ((TextView) activity.findViewById(R.id.tvImagePath)).getText().toString());
        activity.findViewById(R.id.clSelectPartition).performClick();
        PartitionTestSupport.pick(PartitionTestSupport.dialog(activity, MultiSelectDialog.class), 0);
        assertEquals("boot", ((TextView) activity.findViewById(R.id.tvSelectedPartition)).getText().toString());
        activity.findViewById(R.id.tvStartFlash).performClick();
        assertEquals("", TestUtil.calls(bin).replaceAll("su .*\n", ""));
        PartitionTestSupport.dialog(activity, ConfirmDialog.class).findViewById(R.id.tvConfirm).performClick();

        PartitionTestSupport.assertShows(activity, activity.getString(R.string.show88));
        // The device-specific tail of the command is hidden (NativeMethodUtils); its plain part names the image and the target.
        assertTrue(TestUtil.calls(bin), TestUtil.calls(bin).contains(
                "dd if=" + image.getAbsolutePath() + " of=" + byName.getAbsolutePath() + "//boot"));
    }

    @Test
    public void startWithNoPartitionPickedOpensThePickerAndWritesNothing() throws Exception {
        PartitionTestSupport.phone("boot", "OLD");
        File bin = TestUtil.fakeCommands("su", "echo root", "dd", "");
        FlashPartitionActivity activity = PartitionTestSupport.open(FlashPartitionActivity.class, null);
        TestUtil.waitFor(() -> new ViewModelProvider(activity).get(PartitionToolboxActivityViewModel.class).getPartitionLiveData().getValue() != null);

        pickImage(activity, "boot.img");
        activity.findViewById(R.id.tvStartFlash).performClick();

        PartitionTestSupport.dialog(activity, MultiSelectDialog.class);
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof ConfirmDialog));
        assertEquals("", TestUtil.calls(bin).replaceAll("su .*\n", ""));
    }

    @Test
    public void aFileThatIsNoImageIsRefused() throws Exception {
        PartitionTestSupport.phone("boot", "OLD");
        TestUtil.fakeCommands("su", "echo root");
        FlashPartitionActivity activity = PartitionTestSupport.open(FlashPartitionActivity.class, null);

        pickImage(activity, "notes.txt");

        PartitionTestSupport.assertShows(activity, activity.getString(R.string.flash_partition_invalid_image));
        assertEquals("", ((TextView) activity.findViewById(R.id.tvImagePath)).getText().toString());
    }
}
