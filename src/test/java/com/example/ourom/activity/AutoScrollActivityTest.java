package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.PowerManager;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.base.common.utils.MMKVStorageUtils;
import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.example.ourom.dialog.AutoScrollSelectAppDialog;
import com.example.ourom.dialog.BatteryWhitelistTipDialog;
import com.example.ourom.service.AutoScrollService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** Auto-scroll from its screen: the apps chosen in the list are kept; the switch starts the auto-scroll service with the interval, and stops it. */
@RunWith(RobolectricTestRunner.class)
public class AutoScrollActivityTest {

    @Test
    public void switchStartsAndStopsTheService() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        AutoScrollActivity activity = Robolectric.buildActivity(AutoScrollActivity.class).setup().get();
        String interval = ((TextView) activity.findViewById(R.id.tvIntervalValue)).getText().toString();
        while (shadowOf(app).getNextStartedService() != null) {
            // what the screen started or stopped while opening
        }

        activity.findViewById(R.id.clSwitch).performClick();
        TestUtil.settle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AutoScrollService.class.getName(), started.getComponent().getClassName());
        assertEquals(interval, started.getStringExtra("extra_interval"));
        assertTrue(((Switch) activity.findViewById(R.id.switchAutoScroll)).isChecked());

        activity.findViewById(R.id.clSwitch).performClick();
        TestUtil.settle();
        assertEquals(AutoScrollService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(((Switch) activity.findViewById(R.id.switchAutoScroll)).isChecked());
    }

    @Test
    public void withoutTheBatteryWhitelistTheSwitchAsksForIt() {
        AutoScrollActivity activity = Robolectric.buildActivity(AutoScrollActivity.class).setup().get();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
            // what the screen started or stopped while opening
        }

        activity.findViewById(R.id.clSwitch).performClick();
        TestUtil.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof BatteryWhitelistTipDialog));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void appsChosenInTheListAreKept() {
        PackageInfo notes = new PackageInfo();
        notes.packageName = "com.example.notes";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(notes);
        AutoScrollActivity activity = Robolectric.buildActivity(AutoScrollActivity.class).setup().get();

        activity.findViewById(R.id.tvSelectApp).performClick();
        TestUtil.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof AutoScrollSelectAppDialog && f.getView() != null
                        && ((RecyclerView) f.getView().findViewById(R.id.rvApp)).getAdapter().getItemCount() >= 2));
        Fragment dialog = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AutoScrollSelectAppDialog).findFirst().get();
        View root = dialog.getView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1000, 2000);
        // the second row is on screen beside the first, and is ticked
        View row = ((RecyclerView) root.findViewById(R.id.rvApp)).getChildAt(1);
        String chosen = ((TextView) row.findViewById(R.id.tvPackageName)).getText().toString();
        row.performClick();
        root.findViewById(R.id.tvConfirm).performClick();

        assertEquals(Collections.singleton(chosen), MMKVStorageUtils.getStringSet(AutoScrollSelectAppDialog.KEY_SELECTED_PACKAGE_NAMES));
    }
}
