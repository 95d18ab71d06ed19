package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.base.common.dialog.ConfirmDialog;
import com.base.common.utils.MethodStatusUtils;
import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.example.ourom.service.AppCacheCleanService;
import com.topjohnwu.superuser.Shell;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppCacheCleanActivityTest {

    @After
    public void tearDown() {
        System.clearProperty(Shell.PATH_PROPERTY);
    }

    @Test
    public void cleanIsSentForTheChosenAppsOnly() throws Exception {
        // busybox (which the toybox stand-in hands on to) logs the clean script it is given.
        File bin = TestUtil.fakeCommands("busybox", "[ -f \"$2\" ] && cat \"$2\" >> \"$(dirname \"$0\")/calls.log\"; true");
        MethodStatusUtils.echoAssetsFile();
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.aaa";
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        other.applicationInfo.name = "AAA";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(other);

        AppCacheCleanActivity activity = Robolectric.buildActivity(AppCacheCleanActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() >= 2);
        // The test window is small: give the list room for both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        // Every app starts ticked; the user unticks com.example.aaa.
        for (int i = 0; i < list.getChildCount(); i++) {
            String name = ((TextView) list.getChildAt(i).findViewById(R.id.tvAppName)).getText().toString();
            if (name.toLowerCase().contains("aaa")) {
                list.getChildAt(i).performClick();
            }
        }
        activity.findViewById(R.id.tvSearchNow).performClick();
        TestUtil.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ConfirmDialog && f.getView() != null));
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ConfirmDialog).findFirst().get();
        confirm.getView().findViewById(R.id.tvConfirm).performClick();
        TestUtil.settle();

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AppCacheCleanService.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildService(AppCacheCleanService.class, intent).create().startCommand(0, 0);
        TestUtil.waitFor(() -> activity.getString(R.string.show132).equals(TestUtil.lastToast()));
        String calls = TestUtil.calls(bin);
        assertTrue(calls, calls.contains("/data/user/0/com.example.ourom/cache"));
        assertTrue(calls, calls.contains("/storage/emulated/0/Android/data/com.example.ourom/cache"));
        assertFalse(calls, calls.contains("com.example.aaa"));
    }
}
