package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.base.common.utils.MethodStatusUtils;
import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.example.ourom.dialog.PerformanceTuneOptionDialog;
import com.topjohnwu.superuser.Shell;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PerformanceTuneActivityTest {

    private ActivityController<PerformanceTuneActivity> controller;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        System.clearProperty(Shell.PATH_PROPERTY);
        Shell.cmd("cd " + System.getProperty("user.dir")).exec();
    }

    @Test
    public void aCoreRowOffersTheRangesTheNodeGivesAndTakesTheChoice() throws Exception {
        // Every node the screen reads with busybox cat gives "0-3". The hidden node paths are
        // their plain names, so the shell works in a folder standing for the phone's nodes.
        TestUtil.fakeCommands("su", "echo root", "busybox", "[ \"$1\" = cat ] && echo 0-3");
        File nodes = Files.createTempDirectory("nodes").toFile();
        Shell.cmd("cd " + nodes).exec();
        MethodStatusUtils.echoAssetsFile();
        controller = Robolectric.buildActivity(PerformanceTuneActivity.class).setup();
        PerformanceTuneActivity activity = controller.get();
        TextView user = activity.findViewById(R.id.rowCoreUser).findViewById(R.id.tvValue);
        TestUtil.waitFor(() -> "0-3".contentEquals(user.getText()));

        activity.findViewById(R.id.rowCoreUser).performClick();
        View dialog = PartitionTestSupport.dialog(activity, PerformanceTuneOptionDialog.class);
        RecyclerView list = dialog.findViewById(R.id.rvOptions);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        List<String> options = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            options.add(((TextView) list.getChildAt(i).findViewById(R.id.tvOption)).getText().toString());
        }
        // widest range first, down to core 0 alone
        assertEquals(List.of("0-3", "0-2", "0-1", "0"), options);

        list.getChildAt(2).performClick();
        dialog.findViewById(R.id.tvConfirm).performClick();
        TestUtil.settle();
        assertFalse(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogFragment && f.isAdded()));
        assertEquals("0-1\n", new String(Files.readAllBytes(new File(nodes, "getShell69").toPath())));
    }
}
