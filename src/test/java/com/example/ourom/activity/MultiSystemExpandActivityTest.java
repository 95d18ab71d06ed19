package com.example.ourom.activity;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodStatusUtils;
import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.example.ourom.activity.shortcuts.ShortcutsMountSDActivity;
import com.example.ourom.activity.shortcuts.ShortcutsUnMountSDActivity;
import com.topjohnwu.superuser.Shell;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MultiSystemExpandActivityTest {

    private File bin;

    @Before
    public void setUp() throws Exception {
        // The phone: root, a rannki partition, SELinux enforcing, and a busybox (reached through
        // the toybox stand-in and the hidden namespace word) whose mount and umount keep a mounts
        // table that its cat /proc/mounts prints.
        bin = TestUtil.fakeCommands(
                "su", "echo root",
                "getenforce", "cat \"$(dirname \"$0\")/mode\" 2>/dev/null || echo Enforcing",
                "setenforce", "if [ \"$1\" = 0 ]; then echo Permissive; else echo Enforcing; fi > \"$(dirname \"$0\")/mode\"",
                "busybox", "d=$(dirname \"$0\"); case \"$1\" in getShell37*) shift;; esac\n"
                        + "case \"$1\" in mkdir) ;;\n"
                        + " mount) if [ \"$2\" = --bind ]; then echo \"$3 $4 ext4 rw 0 0\"; else echo \"$4 $5 ext4 rw 0 0\"; fi >> \"$d/mounts\";;\n"
                        + " umount) grep -v \" $2 \" \"$d/mounts\" > \"$d/m2\"; mv \"$d/m2\" \"$d/mounts\";;\n"
                        + " cat) [ \"$2\" = /proc/mounts ] && cat \"$d/mounts\" 2>/dev/null;;\n"
                        + " *) exec /usr/bin/busybox \"$@\";; esac");
        MethodStatusUtils.echoAssetsFile();
        ReflectionHelpers.setStaticField(DataConstants.class, "isRoot", true);
        ReflectionHelpers.setStaticField(DataConstants.class, "existRannki", true);
    }

    @After
    public void tearDown() {
        System.clearProperty(Shell.PATH_PROPERTY);
        ReflectionHelpers.setStaticField(DataConstants.class, "isRoot", false);
        ReflectionHelpers.setStaticField(DataConstants.class, "existRannki", false);
        removeTools();
    }

    /** Removes the tools echoAssetsFile unpacked, so a later test finds the phone without them again. */
    public static void removeTools() {
        File[] tools = new File(DataConstants.getNitiFile()).listFiles();
        for (File tool : tools == null ? new File[0] : tools) {
            tool.delete();
        }
    }

    /** Mount shows the mounted state the shell's mounts table gives, unmount the unmounted one. */
    @Test
    public void mountAndUnmountShowTheStateOfTheMountsTable() throws Exception {
        MultiSystemExpandActivity activity = Robolectric.buildActivity(MultiSystemExpandActivity.class).setup().get();
        TextView tag = activity.findViewById(R.id.tvVirtualSdStatusTag);
        TextView bindPath = activity.findViewById(R.id.tvVirtualSdBindPath);
        TestUtil.waitFor(() -> activity.getString(R.string.multi_system_expand_virtual_sd_unmounted).contentEquals(tag.getText()));

        activity.findViewById(R.id.clCloseSelinux).performClick();
        activity.findViewById(R.id.tvMountVirtualSd).performClick();
        TestUtil.waitFor(() -> activity.getString(R.string.multi_system_expand_virtual_sd_mounted).contentEquals(tag.getText()));
        assertTrue(bindPath.getText().toString().contains("/sdcard/RannkiSD"));
        String calls = TestUtil.calls(bin);
        assertTrue(calls, calls.contains("setenforce 0"));
        assertTrue(calls, calls.contains("mount -t ext4 " + DataConstants.getByName() + "rannki /mnt/rannki"));

        activity.findViewById(R.id.tvUnmountVirtualSd).performClick();
        TestUtil.waitFor(() -> activity.getString(R.string.multi_system_expand_virtual_sd_unmounted).contentEquals(tag.getText())
                && bindPath.getText().toString().contains(activity.getString(R.string.multi_system_expand_virtual_sd_mount_path_empty)));
    }

    /** A tap on the SELinux card switches enforcing to permissive and shows the mode getenforce then gives. */
    @Test
    public void selinuxCardTogglesTheMode() {
        MultiSystemExpandActivity activity = Robolectric.buildActivity(MultiSystemExpandActivity.class).setup().get();
        TextView status = activity.findViewById(R.id.tvSelinuxStatus);
        TestUtil.waitFor(() -> status.getText().toString().equals(activity.getString(R.string.multi_system_expand_selinux_status_format, "Enforcing")));

        activity.findViewById(R.id.clSelinux).performClick();
        TestUtil.waitFor(() -> status.getText().toString().equals(activity.getString(R.string.multi_system_expand_selinux_status_format, "Permissive")));
        assertTrue(activity.getString(R.string.multi_system_expand_selinux_title_closed)
                .contentEquals(((TextView) activity.findViewById(R.id.tvSelinuxTitle)).getText()));
    }

    /** The launcher shortcuts mount (with SELinux off) and unmount the same way, and close. */
    @Test
    public void shortcutsMountAndUnmount() throws Exception {
        ShortcutsMountSDActivity mount = Robolectric.buildActivity(ShortcutsMountSDActivity.class).setup().get();
        assertTrue(mount.isFinishing());
        assertTrue(TestUtil.calls(bin).contains("setenforce 0"));
        assertTrue(new String(java.nio.file.Files.readAllBytes(new File(bin, "mounts").toPath())).contains("/sdcard/RannkiSD"));

        Robolectric.buildActivity(ShortcutsUnMountSDActivity.class).setup();
        assertTrue(new String(java.nio.file.Files.readAllBytes(new File(bin, "mounts").toPath())).trim().isEmpty());
    }
}
