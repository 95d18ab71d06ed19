package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.base.common.dialog.ConfirmDialog;
import com.base.common.dialog.TipDialog;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodStatusUtils;
import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.example.ourom.service.BatchApkInstallService;
import com.topjohnwu.superuser.Shell;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class BatchApkInstallActivityTest {

    /** Destroyed after the test, so that its EventBus subscription takes no later test's events. */
    private ActivityController<BatchApkInstallActivity> controller;

    @After
    public void tearDown() {
        System.clearProperty(Shell.PATH_PROPERTY);
        EventBus.getDefault().removeAllStickyEvents();
        ReflectionHelpers.setStaticField(DataConstants.class, "isRoot", false);
        controller.destroy();
    }

    private static Fragment shown(BatchApkInstallActivity activity, Class<? extends Fragment> type) {
        TestUtil.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        return activity.getSupportFragmentManager().getFragments().stream().filter(f -> type.isInstance(f) && f.getView() != null).findFirst().get();
    }

    @Test
    public void installsEachPickedApkAndReportsTheFailedOnes() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "apks");
        folder.mkdirs();
        new File(folder, "b.apk").createNewFile();
        new File(folder, "a.apk").createNewFile();
        new File(folder, "notes.txt").createNewFile();
        // pm installs a.apk only.
        File bin = TestUtil.fakeCommands("su", "echo root", "pm", "case \"$3\" in */a.apk) exit 0;; *) exit 1;; esac");
        MethodStatusUtils.echoAssetsFile();
        controller = Robolectric.buildActivity(BatchApkInstallActivity.class).setup();
        BatchApkInstallActivity activity = controller.get();

        activity.findViewById(R.id.tvPickPath).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Uri tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:apks");
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(tree));
        RecyclerView list = activity.findViewById(R.id.rvApkList);
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(folder.getPath(), ((TextView) activity.findViewById(R.id.tvPath)).getText().toString());

        // Nothing selected: the screen's check refuses.
        activity.findViewById(R.id.tvInstallSelected).performClick();
        assertEquals(activity.getString(R.string.batch_apk_install_none_selected), TestUtil.lastToast());

        activity.findViewById(R.id.clSelectAll).performClick();
        activity.findViewById(R.id.tvInstallSelected).performClick();
        shown(activity, ConfirmDialog.class).getView().findViewById(R.id.tvConfirm).performClick();
        TestUtil.settle();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedService();
        Robolectric.buildService(BatchApkInstallService.class, intent).create().startCommand(0, 0);

        String tip = ((TextView) shown(activity, TipDialog.class).getView().findViewById(R.id.tvContent)).getText().toString();
        assertEquals("pm install -r " + folder + "/a.apk\npm install -r " + folder + "/b.apk\n",
                TestUtil.calls(bin).replaceAll("su .*\n", ""));
        assertEquals(activity.getString(R.string.batch_apk_install_finish_part_failed, 1, 1) + "\n\n"
                + activity.getString(R.string.batch_apk_install_failed_tip) + "\n• b.apk", tip);
    }
}
