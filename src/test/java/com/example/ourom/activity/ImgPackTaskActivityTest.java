package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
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

    private static final String BUILD_PROP = "ro.build.version=14\n";

    @After
    public void tearDown() {
        PartitionTestSupport.reset();
    }

    /**
     * Packs the unpacked folder files/unpackImg/system (as ImgUnpackService leaves it) from the pack screen into
     * the output folder, in the format of that row of the format popup (-1 keeps the screen's ext4 sparse), and
     * returns the output folder once the task shows Done and the done tip names that folder.
     */
    private File pack(String imgFormat, int formatRow) throws Exception {
        PartitionTestSupport.phone();
        TestUtil.fakeCommands("su", "echo root");
        File unpacked = new File(DataConstants.getUnpackImgPath(), "system");
        unpacked.mkdirs();
        Files.write(new File(unpacked, "build.prop").toPath(), BUILD_PROP.getBytes());
        Files.write(new File(unpacked, "config.txt").toPath(), ("{\"imgFormat\":\"" + imgFormat + "\"}\n").getBytes());
        File outDir = Files.createTempDirectory("packed").toFile();
        MMKVStorageUtils.put("ImgPackTaskActivity_outputDirPath", outDir.getAbsolutePath());

        ImgUnpackActivity menu = PartitionTestSupport.open(ImgUnpackActivity.class, null);
        menu.findViewById(R.id.clPack).performClick();
        Intent pack = shadowOf(menu).getNextStartedActivity();
        ImgPackTaskActivity activity = PartitionTestSupport.open(ImgPackTaskActivity.class, pack);
        TestUtil.waitFor(() -> "1".equals(activity.<TextView>findViewById(R.id.tvTotalCount).getText().toString()));
        assertEquals(outDir.getAbsolutePath(), activity.<TextView>findViewById(R.id.tvOutputDirPath).getText().toString());
        if (formatRow >= 0) {
            activity.findViewById(R.id.clPackFormat).performClick();
            ViewGroup options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.llPopupRoot);
            options.getChildAt(formatRow).performClick();
        }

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
        assertEquals(activity.getString(R.string.img_pack_task_status_done), status.getText().toString());
        return outDir;
    }

    /** An ext4 folder packs, as the screen's default read-only ext4 sparse, into system.img, which unpacks to the same files. */
    @Test
    public void ext4FolderPacksIntoASparseImageThatUnpacksToTheSameFiles() throws Exception {
        File out = ImgUnpackActivityTest.unpackAll(pack("ext4(raw)", -1));
        assertEquals(BUILD_PROP, new String(Files.readAllBytes(new File(out, "build.prop").toPath())));
        assertEquals("{\"imgFormat\":\"ext4(sparse)\"}", new String(Files.readAllBytes(new File(out, "config.txt").toPath())).trim());
    }

    /** An erofs folder packs, with erofs picked in the format popup, into system.img, which unpacks to the same files. */
    @Test
    public void erofsFolderPacksIntoAnErofsImageThatUnpacksToTheSameFiles() throws Exception {
        File out = ImgUnpackActivityTest.unpackAll(pack("erofs", 0));
        assertEquals(BUILD_PROP, new String(Files.readAllBytes(new File(out, "build.prop").toPath())));
        assertEquals("{\"imgFormat\":\"erofs\"}", new String(Files.readAllBytes(new File(out, "config.txt").toPath())).trim());
    }
}
