package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.widget.EditText;

import com.base.common.bean.SectorsInfoBean;
import com.base.common.dialog.ConfirmDialog;
import com.base.common.dialog.TipDialog;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MutableLiveDataConstants;
import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.example.ourom.dialog.InstallCompleteDialog;
import com.example.ourom.service.ExpandPartitionService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/** A rooted UFS phone with userdata (100 GB, partition 30) and system (4 GB, partition 20; the hidden dynamic-partition answer is false) on sda. */
@RunWith(RobolectricTestRunner.class)
public class ExpandPartitionActivityTest {

    /** sgdisk on a fake disk: --new marks a partition as made, --info names userdata (30) and made ones. */
    private static final String SGDISK = "d=$(dirname \"$0\")\n"
            + "for a in \"$@\"; do case \"$a\" in\n"
            + "  --new=*) n=${a#--new=}; touch \"$d/p${n%%:*}\";;\n"
            + "  --info=*) n=${a#--info=}; if [ \"$n\" = 30 ] || [ -e \"$d/p$n\" ]; then echo \"Partition name: 'p$n'\"; echo \"Last sector: 5000 (at 2.4 MiB)\"; fi;;\n"
            + "esac; done";

    private File bin;
    private ExpandPartitionActivity activity;

    @Before
    public void setUp() throws Exception {
        PartitionTestSupport.phone("userdata", "");
        bin = TestUtil.fakeCommands("su", "echo root", "sgdisk", SGDISK, "getShell199", "", "getShell200", "",
                "getShell201", "", "getShell202", "", "getShell194", "echo 1 > \"$1/gpt_sda.bin\"");
        MutableLiveDataConstants.sectorsInfoAllMap.put("userdata", partition("userdata", "30", "1000", 100));
        MutableLiveDataConstants.sectorsInfoAllMap.put("system", partition("system", "20", "100", 4));
        MutableLiveDataConstants.sectorsInfoAllMapSuccessful.setValue(true);
        activity = PartitionTestSupport.open(ExpandPartitionActivity.class, null);
    }

    @After
    public void tearDown() {
        PartitionTestSupport.reset();
        MutableLiveDataConstants.sectorsInfoAllMap.clear();
        ReflectionHelpers.setStaticField(DataConstants.class, "isMtkCPU", null);
    }

    private static SectorsInfoBean partition(String name, String number, String start, long gb) {
        SectorsInfoBean bean = new SectorsInfoBean();
        bean.setSectorsName(name);
        bean.setSectorsNumber(number);
        bean.setSectorsStart(start);
        bean.setSectorsSize(String.valueOf(gb * 1024 * 1024 * 2));
        bean.setSectorsCode1("8300");
        bean.setSectors("sda");
        return bean;
    }

    /** Taps the row, confirms, and picks the folder in the document picker. */
    private void confirmAndPick(int row, String folder) {
        activity.findViewById(row).performClick();
        PartitionTestSupport.dialog(activity, ConfirmDialog.class).findViewById(R.id.tvConfirm).performClick();
        TestUtil.settle();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Uri uri = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:" + folder);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void expandWritesAConfigurationThatInstallAndUndoRunOn() throws Exception {
        new File(Environment.getExternalStorageDirectory(), "configs").mkdirs();
        assertEquals("4", ((EditText) activity.findViewById(R.id.etTargetSize)).getText().toString());
        ((EditText) activity.findViewById(R.id.etTargetSize)).setText("12");

        confirmAndPick(R.id.clGenerateConfig, "configs");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        File out = new File(started.getStringExtra(ExpandPartitionService.EXTRA_OUTPUT_DIR));
        Robolectric.buildService(ExpandPartitionService.class, started).create().startCommand(0, 0);

        PartitionTestSupport.dialog(activity, TipDialog.class);
        PartitionTestSupport.assertShows(activity, activity.getString(R.string.show134, 2, "fileList.txt,gpt_sda.bin"));
        String calls = TestUtil.calls(bin);
        // userdata gives the 12 GB; system is made anew with them right after it
        assertTrue(calls, calls.contains("sgdisk --delete=30 /dev/block/sda"));
        assertTrue(calls, calls.contains("sgdisk --new=30:1000:+88gib --change-name=30:userdata --typecode=30:8300 /dev/block/sda"));
        assertTrue(calls, calls.contains("sgdisk --delete=20 /dev/block/sda"));
        assertTrue(calls, calls.contains("sgdisk --new=20:5001:+12gib --change-name=20:system --typecode=20:8300 /dev/block/sda"));

        // install and undo check the folder against the fileList.txt it wrote and hand it and busybox to their scripts
        confirmAndPick(R.id.clInstallConfig, "configs/" + out.getName());
        PartitionTestSupport.dialog(activity, InstallCompleteDialog.class).findViewById(R.id.tvLater).performClick();
        confirmAndPick(R.id.clRestore, "configs/" + out.getName());
        PartitionTestSupport.assertShows(activity, activity.getString(R.string.modoru_complete_dialog_title));
        String busybox = DataConstants.getBusybox();
        assertTrue(TestUtil.calls(bin).endsWith("getShell199 " + busybox + out + "\ngetShell200 " + out + "\n"
                + "getShell201 " + busybox + out + "\ngetShell202 " + out + "\n"));
    }

    @Test
    public void aMediaTekPhoneResizesThePartitionTableOfSdc() throws Exception {
        ShadowBuild.setHardware("mt6789");
        ReflectionHelpers.setStaticField(DataConstants.class, "isMtkCPU", null);
        new File(Environment.getExternalStorageDirectory(), "configs").mkdirs();
        ((EditText) activity.findViewById(R.id.etTargetSize)).setText("12");

        confirmAndPick(R.id.clGenerateConfig, "configs");
        Robolectric.buildService(ExpandPartitionService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 0);

        PartitionTestSupport.dialog(activity, TipDialog.class);
        assertTrue(TestUtil.calls(bin), TestUtil.calls(bin).contains("sgdisk --resize-table=80 /dev/block/sdc"));
    }

    @Test
    public void aSizeOfZeroIsRefused() {
        ((EditText) activity.findViewById(R.id.etTargetSize)).setText("0");

        activity.findViewById(R.id.clGenerateConfig).performClick();

        PartitionTestSupport.assertShows(activity, activity.getString(R.string.show115));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
