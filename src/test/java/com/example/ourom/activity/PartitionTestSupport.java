package com.example.ourom.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodStatusUtils;
import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.topjohnwu.superuser.Shell;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** A phone for the partition screens: a folder standing for /dev/block/by-name, root through a fake su, UFS storage. */
final class PartitionTestSupport {

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private PartitionTestSupport() {
    }

    /** Opens the screen; reset() closes it again, so no screen outlives its test. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    /** Makes the by-name folder with the given partitions (name, content) and returns it. */
    static File phone(String... partitions) throws Exception {
        File byName = Files.createTempDirectory("by-name").toFile();
        for (int i = 0; i < partitions.length; i += 2) {
            Files.write(new File(byName, partitions[i]).toPath(), partitions[i + 1].getBytes());
        }
        ReflectionHelpers.setStaticField(DataConstants.class, "byName", byName.getAbsolutePath() + "/");
        TestUtil.setUfs(true);
        MethodStatusUtils.echoAssetsFile();
        return byName;
    }

    static void reset() {
        for (ActivityController<?> controller : OPENED) {
            controller.pause().stop().destroy();
        }
        OPENED.clear();
        System.clearProperty(Shell.PATH_PROPERTY);
        ReflectionHelpers.setStaticField(DataConstants.class, "byName", null);
        TestUtil.setUfs(false);
        ReflectionHelpers.setStaticField(DataConstants.class, "isRoot", false);
        // Each Robolectric test has its own files folder: forget the paths cached from it.
        for (String path : new String[]{"fileDir", "nitiFile", "busybox", "unpackImgPath"}) {
            ReflectionHelpers.setStaticField(DataConstants.class, path, null);
        }
        EventBus.getDefault().removeAllStickyEvents();
        TestUtil.dropWorkFolder();
    }

    /** The root view of the shown dialog of that class. */
    static View dialog(FragmentActivity activity, Class<? extends DialogFragment> type) {
        TestUtil.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> type.isInstance(f) && f.getView() != null));
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().get().getView();
    }

    /** Ticks the given rows of the shown MultiSelectDialog and confirms. */
    static void pick(View dialog, int... rows) {
        RecyclerView list = dialog.findViewById(R.id.rvItems);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        for (int row : rows) {
            list.findViewHolderForAdapterPosition(row).itemView.performClick();
        }
        dialog.findViewById(R.id.tvConfirm).performClick();
        TestUtil.settle();
    }

    /** Whether a TextView in the window or in a shown dialog shows exactly that text. */
    static boolean shows(FragmentActivity activity, String text) {
        return TestUtil.shows(activity.getWindow().getDecorView(), text) || activity.getSupportFragmentManager().getFragments()
                .stream().anyMatch(f -> f.getView() != null && TestUtil.shows(f.getView(), text));
    }

    static void assertShows(FragmentActivity activity, String text) {
        TestUtil.waitFor(() -> shows(activity, text));
        assertTrue(shows(activity, text));
    }
}
