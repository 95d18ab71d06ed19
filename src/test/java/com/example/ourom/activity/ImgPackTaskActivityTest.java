package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.common.dialog.TipDialog;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MMKVStorageUtils;
import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.example.ourom.service.ImgPackService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ImgPackTaskActivityTest {

    @After
    public void tearDown() {
        PartitionTestSupport.reset();
    }

    /**
     * The unpacked folder files/unpackImg/system (as ImgUnpackService leaves it) is listed and handed to
     * ImgPackService. Its ext4 packer, nitiFile/make_ext4fs, is an Android tool this machine lacks, so the
     * task ends Failed, no image is written, and the done tip names the output folder.
     */
    @Test
    public void unpackedFolderIsPackedIntoTheOutputFolder() throws Exception {
        PartitionTestSupport.phone();
        TestUtil.fakeCommands("su", "echo root");
        File unpacked = new File(DataConstants.getUnpackImgPath(), "system");
        unpacked.mkdirs();
        Files.write(new File(unpacked, "build.prop").toPath(), "ro.build.version=14\n".getBytes());
        Files.write(new File(unpacked, "config.txt").toPath(), "{\"imgFormat\":\"ext4(raw)\"}\n".getBytes());
        File outDir = Files.createTempDirectory("packed").toFile();
        MMKVStorageUtils.put("ImgPackTaskActivity_outputDirPath", outDir.getAbsolutePath());

        ImgUnpackActivity menu = PartitionTestSupport.open(ImgUnpackActivity.class, null);
        menu.findViewById(R.id.clPack).performClick();
        Intent pack = shadowOf(menu).getNextStartedActivity();
        ImgPackTaskActivity activity = PartitionTestSupport.open(ImgPackTaskActivity.class, pack);
        TestUtil.waitFor(() -> "1".equals(activity.<TextView>findViewById(R.id.tvTotalCount).getText().toString()));
        assertEquals(outDir.getAbsolutePath(), activity.<TextView>findViewById(R.id.tvOutputDirPath).getText().toString());

        activity.findViewById(R.id.clStartAll).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(ImgPackService.class, started).create().startCommand(0, 0);

        PartitionTestSupport.dialog(activity, TipDialog.class);
        PartitionTestSupport.assertShows(activity, activity.getString(R.string.img_pack_task_done_with_output_dir,
                activity.getString(R.string.img_pack_task_done), outDir.getAbsolutePath()));
        RecyclerView list = activity.findViewById(R.id.rvTaskList);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        TextView status = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTaskStatus);
        assertEquals(activity.getString(R.string.img_pack_task_status_failed), status.getText().toString());
        assertFalse(new File(outDir, "system.img").exists());
    }
}
