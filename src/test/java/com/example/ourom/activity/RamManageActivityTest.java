package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.base.common.dialog.ConfirmDialog;
import com.base.common.utils.MethodStatusUtils;
import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.example.ourom.dialog.RamSizeSelectDialog;
import com.topjohnwu.superuser.Shell;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class RamManageActivityTest {

    @After
    public void tearDown() {
        System.clearProperty(Shell.PATH_PROPERTY);
    }

    private static Fragment shown(RamManageActivity activity, Class<?> type) {
        TestUtil.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        return activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }

    private static String calls(File bin) {
        try {
            return TestUtil.calls(bin);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void swapCreateRefusesAMissingSizeThenSendsDdForTheChosenSize() throws Exception {
        File bin = TestUtil.fakeCommands("su", "echo rooted", "busybox", "true", "swapon", "true", "swapoff", "true");
        MethodStatusUtils.echoAssetsFile();
        RamManageActivity activity = Robolectric.buildActivity(RamManageActivity.class).setup().get();
        TestUtil.settle();

        // No size chosen yet: the screen refuses and opens the size list instead.
        activity.findViewById(R.id.llSwapCreate).performClick();
        Fragment sizes = shown(activity, RamSizeSelectDialog.class);
        assertFalse(calls(bin).contains("dd if=/dev/zero"));
        View dialog = sizes.getView();
        dialog.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        dialog.layout(0, 0, 1000, 2000);
        RecyclerView list = dialog.findViewById(R.id.rvSizeList);
        list.getChildAt(0).performClick();
        TestUtil.settle();
        String chosen = ((TextView) activity.findViewById(R.id.tvSwapSizeSelect)).getText().toString();
        assertTrue(chosen, chosen.matches("\\d+GB"));
        int gb = Integer.parseInt(chosen.replace("GB", ""));

        activity.findViewById(R.id.llSwapCreate).performClick();
        ((ConfirmDialog) shown(activity, ConfirmDialog.class)).getView().findViewById(R.id.tvConfirm).performClick();
        TestUtil.waitFor(() -> calls(bin).contains("mkswap /data/swapfile"));
        assertTrue(calls(bin), calls(bin).contains("dd if=/dev/zero of=/data/swapfile"));
        assertTrue(calls(bin), calls(bin).contains(" count=" + gb * 2));
    }
}
