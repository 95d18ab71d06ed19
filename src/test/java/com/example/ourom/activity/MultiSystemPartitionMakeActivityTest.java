package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.base.common.bean.ApiV1DeviceQueryBean;
import com.base.common.dialog.ConfirmDialog;
import com.base.common.utils.DataConstants;
import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.example.ourom.dialog.InstallCompleteDialog;
import com.example.ourom.dialog.SakuseiSuccessDialog;
import com.example.ourom.service.MultiSystemPartitionMakeService;
import com.example.ourom.viewmodel.MultiSystemInstallActivityViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MultiSystemPartitionMakeActivityTest {

    @After
    public void tearDown() throws Exception {
        MultiSystemBrandActivityTest.reset();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void makesThePlanFilesForTheChosenRecordThatInstallTakesAndRefusesSizesOverTheFreeSpace() throws Exception {
        File bin = MultiSystemBrandActivityTest.rootedPhone();
        MultiSystemBrandActivityTest.uploadThisDevice();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiSystemPartitionMakeActivity.class)
                .putExtra(MultiSystemPartitionMakeActivity.EXTRA_BRAND_NAME, "Xiaomi")
                .putExtra(MultiSystemPartitionMakeActivity.EXTRA_GROUP_ID, 1);
        MultiSystemPartitionMakeActivity activity = MultiSystemBrandActivityTest.open(MultiSystemPartitionMakeActivity.class, intent);
        View window = activity.getWindow().getDecorView();

        // the device list of the brand comes from the server: choose the uploaded record
        Application app = RuntimeEnvironment.getApplication();
        TestUtil.waitFor(() -> {
            activity.findViewById(R.id.clDeviceCard).performClick();
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            return popup != null && popup.isShowing();
        });
        RecyclerView options = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rvPopupOptions);
        // the popup's window lays the list out as the screen would
        View popupRoot = options.getRootView();
        popupRoot.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        popupRoot.layout(0, 0, 480, popupRoot.getMeasuredHeight());
        options.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("Xiaomi", ((TextView) activity.findViewById(R.id.tvDeviceName)).getText().toString());

        // 31 GB of userdata: systems of 10 and 20 GB, a 5 GB virtual SD, a 3 GB system copy and 3 GB of rtempi overrun it
        type(activity, R.id.etSystemOneSize, "10");
        type(activity, R.id.etSystemTwoSize, "20");
        type(activity, R.id.etVirtualSdSize, "5");
        activity.findViewById(R.id.tvStartMake).performClick();
        TestUtil.waitFor(() -> TestUtil.shows(window, activity.getString(R.string.multi_system_partition_make_available_partition_negative)));

        type(activity, R.id.etSystemTwoSize, "10");
        assertEquals("0 GB", ((TextView) activity.findViewById(R.id.tvStorageFourValue)).getText().toString());
        activity.findViewById(R.id.tvStartMake).performClick();
        View confirm = PartitionTestSupport.dialog(activity, ConfirmDialog.class);
        confirm.findViewById(R.id.tvConfirm).performClick();
        File root = new File(Environment.getExternalStorageDirectory(), "Configs");
        root.mkdirs();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Uri uri = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Configs");
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));

        Intent start = shadowOf(app).getNextStartedService();
        Robolectric.buildService(MultiSystemPartitionMakeService.class, start).create().startCommand(0, 0);
        View success = PartitionTestSupport.dialog(activity, SakuseiSuccessDialog.class);

        File[] made = root.listFiles();
        assertEquals(1, made.length);
        assertTrue(made[0].getName().startsWith("MultiSystem_"));
        assertTrue(TestUtil.shows(success, activity.getString(R.string.sakusei_success_dialog_save_dir, made[0].getAbsolutePath())));
        String[] files = made[0].list();
        Arrays.sort(files);
        assertEquals("[fileList.txt, gpt_sda.bin, gpt_sda_backup.img, gpt_sda_main.img]", Arrays.toString(files));
        String calls = TestUtil.calls(bin);
        assertTrue(calls, calls.contains("sgdisk --delete=30 /dev/block/sda"));
        assertTrue(calls, calls.contains("sgdisk --new=30:1000:+10gib --change-name=30:userdata /dev/block/sda"));
        // rtempi holds the small partitions of both systems and 256 Ki sectors more: 2 * 262144 + 262144
        assertTrue(calls, calls.contains("sgdisk --new=31:5001:+786432 --change-name=31:rtempi --typecode=31:8300 /dev/block/sda"));
        assertTrue(calls, calls.contains("sgdisk --new=32:5001:+786432 --change-name=32:system2 /dev/block/sda"));
        assertTrue(calls, calls.contains("sgdisk --new=33:5001:+10gib --change-name=33:userdata2 /dev/block/sda"));
        assertTrue(calls, calls.contains("sgdisk --new=34:5001:0 --change-name=34:rannki --typecode=34:8300 /dev/block/sda"));

        // the install takes the folder: it matches its fileList.txt, so the hidden install commands run on it
        File install = TestUtil.fakeCommands("getShell199", "", "getShell200", "");
        MultiSystemInstallActivity installer = MultiSystemBrandActivityTest.open(MultiSystemInstallActivity.class, null);
        MultiSystemInstallActivityViewModel model = new ViewModelProvider(installer).get(MultiSystemInstallActivityViewModel.class);
        model.setConfigDirPath(made[0].getAbsolutePath());
        model.setSelectedDevice(new ApiV1DeviceQueryBean.Data());
        installer.findViewById(R.id.tvInstall).performClick();
        PartitionTestSupport.dialog(installer, ConfirmDialog.class).findViewById(R.id.tvConfirm).performClick();
        PartitionTestSupport.dialog(installer, InstallCompleteDialog.class);
        assertEquals("getShell199 " + DataConstants.getBusybox() + made[0] + "\ngetShell200 " + made[0] + "\n", TestUtil.calls(install));
        // a file added to the folder no longer matches the list
        new File(made[0], "extra.img").createNewFile();
        installer.findViewById(R.id.tvInstall).performClick();
        TestUtil.waitFor(() -> TestUtil.shows(installer.getWindow().getDecorView(), installer.getString(R.string.show129)));
    }
}
