package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.widget.SeekBar;

import com.base.common.bean.SectorsInfoBean;
import com.base.common.dialog.ConfirmDialog;
import com.base.common.dialog.LoadDialog;
import com.base.common.utils.MutableLiveDataConstants;
import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.example.ourom.service.VirtualSdPartitionService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/** A rooted UFS phone with 100 GB of userdata (partition 30 on sda), whose sgdisk makes no partition. */
@RunWith(RobolectricTestRunner.class)
public class MultiSystemVirtualSdPartitionActivityTest {

    @After
    public void tearDown() {
        PartitionTestSupport.reset();
        MutableLiveDataConstants.sectorsInfoAllMap.clear();
        MutableLiveDataConstants.sectorsInfoAllMapStarted.set(false);
    }

    @Test
    public void aPlanSetsItsSizeAndTheServiceShowsWhyItFailed() throws Exception {
        PartitionTestSupport.phone("userdata", "");
        TestUtil.fakeCommands("su", "echo root", "sgdisk", "");
        SectorsInfoBean userdata = new SectorsInfoBean();
        userdata.setSectorsName("userdata");
        userdata.setSectorsNumber("30");
        userdata.setSectorsStart("1000");
        userdata.setSectorsSize(String.valueOf(100L * 1024 * 1024 * 2));
        userdata.setSectors("sda");
        MutableLiveDataConstants.sectorsInfoAllMap.put("userdata", userdata);
        MutableLiveDataConstants.sectorsInfoAllMapSuccessful.setValue(true);
        MultiSystemVirtualSdPartitionActivity activity = PartitionTestSupport.open(MultiSystemVirtualSdPartitionActivity.class, null);

        activity.findViewById(R.id.clBalancePlan).performClick();
        assertEquals(32, ((SeekBar) activity.findViewById(R.id.sbMemory)).getProgress());

        activity.findViewById(R.id.tvStartMake).performClick();
        PartitionTestSupport.dialog(activity, ConfirmDialog.class).findViewById(R.id.tvConfirm).performClick();
        TestUtil.settle();
        new File(Environment.getExternalStorageDirectory(), "sd").mkdirs();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Uri uri = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:sd");
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(VirtualSdPartitionService.class, started).create().startCommand(0, 0);

        // userdata is not made anew (error 5), and the screen says so
        PartitionTestSupport.assertShows(activity, activity.getString(R.string.show118, 5));
    }

    /** The sector read already ran and failed before the page opened: the page still stops loading. */
    @Test
    public void aSectorReadThatFailedBeforeThePageOpenedEndsTheLoading() throws Exception {
        PartitionTestSupport.phone();
        TestUtil.fakeCommands("su", "echo root");
        MutableLiveDataConstants.sectorsInfoAllMapStarted.set(true);
        MutableLiveDataConstants.sectorsInfoAllMapSuccessful.setValue(false);
        MultiSystemVirtualSdPartitionActivity activity = PartitionTestSupport.open(MultiSystemVirtualSdPartitionActivity.class, null);

        TestUtil.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof LoadDialog && f.isAdded()));
    }
}
