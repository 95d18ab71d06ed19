package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.example.ourom.adapter.ProcessManagerAdapter;
import com.example.ourom.bean.ProcessInfoBean;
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
public class ProcessManagerActivityTest {

    private Process sleeper;

    private static void install(String packageName, String label) {
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Before
    public void setUp() throws Exception {
        install("com.test.mail", "Mail");
        install("com.test.maps", "Maps");
        // A real process stands for the app's process, so that kill has something to end.
        sleeper = new ProcessBuilder("sleep", "60").start();
        // top as toybox prints it: the shell's process list, read through the plain "toybox" form.
        TestUtil.fakeCommands("toybox", "printf '%s\\n'"
                + " 'PID USER PR NI VIRT RES SHR S %CPU %MEM TIME+ ARGS'"
                + " '" + sleeper.pid() + " u0_a10 20 0 1.2G 204800 100 S 12.5 3.0 0:01 com.test.mail'"
                + " '4321 u0_a11 20 0 1G 102400 100 S 1.0 1.0 0:01 com.test.maps:remote'"
                + " '1 root 20 0 10M 2048 100 S 30.0 0.0 0:01 init'");
    }

    @After
    public void tearDown() {
        sleeper.destroyForcibly();
        System.clearProperty(Shell.PATH_PROPERTY);
    }

    private static List<String> shown(ProcessManagerActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<String> names = new ArrayList<>();
        for (ProcessInfoBean process : ((ProcessManagerAdapter) list.getAdapter()).getItems()) {
            names.add(process.getAppName());
        }
        return names;
    }

    @Test
    public void listsTheUserAppProcessesTopReportsAndSearchNarrowsThem() {
        ProcessManagerActivity activity = Robolectric.buildActivity(ProcessManagerActivity.class).setup().get();
        TestUtil.waitFor(() -> !shown(activity).isEmpty());
        // init is no installed app and is left out; the rest are sorted by CPU.
        assertEquals(List.of("Mail", "Maps"), shown(activity));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestUtil.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("200M", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvMemory)).getText().toString());

        activity.findViewById(R.id.ivSearch).performClick();
        ((EditText) activity.findViewById(R.id.etSearch)).setText("MAPS");
        TestUtil.waitFor(() -> shown(activity).size() == 1);
        assertEquals("Maps", shown(activity).get(0));
    }

    @Test
    public void killEndsTheChosenProcess() {
        ProcessManagerActivity activity = Robolectric.buildActivity(ProcessManagerActivity.class).setup().get();
        TestUtil.waitFor(() -> !shown(activity).isEmpty());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestUtil.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestUtil.waitFor(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        TestUtil.waitFor(() -> dialog.getView() != null);
        assertEquals("com.test.mail", ((TextView) dialog.getView().findViewById(R.id.tvPackageName)).getText().toString());
        dialog.getView().findViewById(R.id.tvKill).performClick();

        TestUtil.waitFor(() -> activity.getString(R.string.process_kill_success2).equals(TestUtil.lastToast()));
        TestUtil.waitFor(() -> !sleeper.isAlive());
        assertFalse(sleeper.isAlive());
    }
}
