package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodStatusUtils;
import com.base.common.utils.MutableLiveDataConstants;
import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.topjohnwu.superuser.Shell;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PartitionMountActivityTest {

    private File bin;

    @Before
    public void setUp() throws Exception {
        // The phone: root through su, a partition table on sda, and a busybox whose mount lists
        // nothing mounted and whose mkdir and mount only report. The toybox stand-in hands the
        // hidden namespace word on to busybox, which runs the script after it.
        bin = TestUtil.fakeCommands(
                "su", "echo root",
                "ls", "if [ \"$1\" = /dev/block/ ]; then echo sda; else exec /bin/ls \"$@\"; fi",
                "sgdisk", "if [ \"$2\" = /dev/block/sda ]; then echo 'Number  Start (sector)    End (sector)  Size       Code  Name';"
                        + " echo '   1            6            7   8.0 KiB     FFFF  boot'; echo '   2            8         1031   4.0 MiB     FFFF  system'; fi",
                "busybox", "case \"$1\" in getShell37sh) shift; exec sh \"$@\";; mount|mkdir) ;; *) exec /usr/bin/busybox \"$@\";; esac");
        MethodStatusUtils.echoAssetsFile();
        MutableLiveDataConstants.sectorsInfoAllMap.clear();
        MutableLiveDataConstants.sectorsInfoAllMapSuccessful.setValue(false);
        TestUtil.setUfs(true);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(Shell.PATH_PROPERTY);
        TestUtil.setUfs(false);
    }

    @Test
    public void listShowsThePartitionTableAndMountSendsTheCommand() throws Exception {
        PartitionMountActivity activity = Robolectric.buildActivity(PartitionMountActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvPartitions);
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);

        TextView first = list.getChildAt(0).findViewById(R.id.tvPartitionName);
        assertEquals(activity.getString(R.string.partition_mount_name_format, "boot",
                activity.getString(R.string.partition_mount_status_unmounted)), first.getText().toString());

        list.getChildAt(0).performClick();
        TestUtil.waitFor(() -> activity.findViewById(R.id.tvMount).isEnabled());
        activity.findViewById(R.id.tvMount).performClick();
        TestUtil.waitFor(() -> {
            try {
                return TestUtil.calls(bin).contains("busybox mount -o rw");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        String calls = TestUtil.calls(bin);
        assertTrue(calls, calls.contains("busybox mkdir -p /mnt/boot"));
        assertTrue(calls, calls.matches("(?s).*busybox mount -o rw +/mnt/boot.*"));
    }
}
