package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.example.ourom.adapter.ComponentActivityAppAdapter;
import com.topjohnwu.superuser.Shell;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ComponentActivityListActivityTest {

    @After
    public void tearDown() {
        System.clearProperty(Shell.PATH_PROPERTY);
    }

    @Test
    public void anActivitySwitchDisablesThatComponentThroughPm() throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.test.mail";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.test.mail";
        info.applicationInfo.nonLocalizedLabel = "Mail";
        ActivityInfo main = new ActivityInfo();
        main.name = "com.test.mail.MainActivity";
        main.packageName = "com.test.mail";
        main.applicationInfo = info.applicationInfo;
        info.activities = new ActivityInfo[]{main};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        File bin = TestUtil.fakeCommands("su", "echo rooted", "pm", "exit 0");

        ComponentManagerActivity manager = Robolectric.buildActivity(ComponentManagerActivity.class).setup().get();
        manager.findViewById(R.id.clActivity).performClick();
        Intent open = shadowOf(manager).getNextStartedActivity();
        ComponentActivityListActivity list = Robolectric.buildActivity(ComponentActivityListActivity.class, open).setup().get();
        TestUtil.waitFor(() -> {
            RecyclerView apps = list.findViewById(R.id.recyclerView);
            return apps != null && apps.getAdapter() != null && apps.getAdapter().getItemCount() > 0
                    && apps.findViewHolderForAdapterPosition(0) != null;
        });
        RecyclerView apps = list.findViewById(R.id.recyclerView);
        int row = 0;
        while (!"Mail".equals(((ComponentActivityAppAdapter) apps.getAdapter()).getItem(row).getAppName())) {
            row++;
        }
        int mail = row;
        apps.scrollToPosition(mail);
        TestUtil.waitFor(() -> apps.findViewHolderForAdapterPosition(mail) != null);
        apps.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals("com.test.mail", detail.getStringExtra("extra_package_name"));

        ActivityComponentDetailActivity activity = Robolectric.buildActivity(ActivityComponentDetailActivity.class, detail).setup().get();
        RecyclerView components = activity.findViewById(R.id.recyclerView);
        TestUtil.waitFor(() -> components.findViewHolderForAdapterPosition(0) != null);
        Switch enabled = components.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.switchEnabled);
        assertEquals(true, enabled.isChecked());
        enabled.performClick();

        TestUtil.waitFor(() -> {
            try {
                return TestUtil.calls(bin).contains("pm disable");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals("pm disable com.test.mail/com.test.mail.MainActivity\n", TestUtil.calls(bin).replace("su \n", ""));
    }
}
