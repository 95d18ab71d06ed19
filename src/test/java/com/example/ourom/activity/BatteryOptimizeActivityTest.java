package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.example.ourom.adapter.BatteryOptimizeAdapter;
import com.example.ourom.bean.BatteryOptimizeAppBean;
import com.topjohnwu.superuser.Shell;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BatteryOptimizeActivityTest {

    private static void install(String packageName, String label, boolean system) {
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Before
    public void setUp() {
        install("com.test.mail", "Mail", false);
        install("com.test.maps", "Maps", false);
        install("com.test.phone", "Phone", true);
        PowerManager powerManager = (PowerManager) RuntimeEnvironment.getApplication().getSystemService(Context.POWER_SERVICE);
        shadowOf(powerManager).setIgnoringBatteryOptimizations("com.test.maps", true);
    }

    @After
    public void tearDown() {
        System.clearProperty(Shell.PATH_PROPERTY);
    }

    private static List<String> shown(BatteryOptimizeActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<String> names = new ArrayList<>();
        for (BatteryOptimizeAppBean app : ((BatteryOptimizeAdapter) list.getAdapter()).getItems()) {
            names.add(app.getAppName());
        }
        return names;
    }

    private static BatteryOptimizeActivity open() {
        BatteryOptimizeActivity activity = Robolectric.buildActivity(BatteryOptimizeActivity.class).setup().get();
        TestUtil.waitFor(() -> shown(activity).contains("Mail") && shown(activity).contains("Maps"));
        return activity;
    }

    @Test
    public void listsAppsByTabWithTheirStateAndNarrowsBySearchAndFilter() {
        BatteryOptimizeActivity activity = open();
        List<String> user = shown(activity);
        assertTrue(!user.contains("Phone"));
        // The whitelisted app comes first.
        assertEquals("Maps", user.get(0));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestUtil.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(activity.getString(R.string.battery_optimize_status_unoptimized),
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvStatus)).getText().toString());

        ((EditText) activity.findViewById(R.id.etSearch)).setText(" MA");
        assertEquals(List.of("Maps", "Mail"), shown(activity));
        activity.findViewById(R.id.tvFilterOptimized).performClick();
        assertEquals(List.of("Mail"), shown(activity));
        activity.findViewById(R.id.tvFilterAll).performClick();

        activity.findViewById(R.id.llTabSystem).performClick();
        TestUtil.waitFor(() -> shown(activity).contains("Phone"));
        assertTrue(!shown(activity).contains("Mail"));
        // Switching tabs clears the search.
        assertEquals("", ((EditText) activity.findViewById(R.id.etSearch)).getText().toString());
    }

    @Test
    public void togglingAnAppRunsTheRootCommandAndReportsItsFailure() throws Exception {
        TestUtil.fakeCommands("su", "echo rooted");
        BatteryOptimizeActivity activity = open();
        ((EditText) activity.findViewById(R.id.etSearch)).setText("com.test.mail");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestUtil.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // This phone answers no hidden whitelist command (getShell88+<package>), so the shell
        // fails: the failure is shown and the app keeps its state.
        String failed = activity.getString(R.string.show65);
        TestUtil.waitFor(() -> snackbarText(activity) != null);
        assertEquals(failed, snackbarText(activity));
        assertTrue(((BatteryOptimizeAdapter) list.getAdapter()).getItem(0).isOptimized());
    }

    @Test
    public void settingsButtonOpensTheSystemList() {
        BatteryOptimizeActivity activity = open();
        activity.findViewById(R.id.ivSetting).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, intent.getAction());
    }

    private static String snackbarText(BatteryOptimizeActivity activity) {
        View text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }
}
