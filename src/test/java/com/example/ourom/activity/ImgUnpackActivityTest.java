package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.base.common.utils.DataConstants;
import com.base.common.utils.MMKVStorageUtils;
import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.example.ourom.service.ImgUnpackService;
import com.example.ourom.utils.ImgFormatDetector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ImgUnpackActivityTest {

    @After
    public void tearDown() {
        PartitionTestSupport.reset();
    }

    /** A small ext4 image holding build.prop, made with this machine's mke2fs. */
    static File ext4Image(File dir, String name) throws Exception {
        File content = Files.createTempDirectory("content").toFile();
        Files.write(new File(content, "build.prop").toPath(), "ro.build.version=14\n".getBytes());
        File image = new File(dir, name);
        Process p = new ProcessBuilder("sh", "-c", "PATH=$PATH:/usr/sbin:/sbin mke2fs -q -t ext4 -d \"$0\" \"$1\" 4M",
                content.getAbsolutePath(), image.getAbsolutePath()).redirectErrorStream(true).start();
        assertEquals(0, p.waitFor());
        return image;
    }

    private static File bytesAt(File dir, String name, long offset, byte[] bytes) throws Exception {
        File file = new File(dir, name);
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.setLength(4096);
            raf.seek(offset);
            raf.write(bytes);
        }
        return file;
    }

    @Test
    public void detectorTellsTheFormatsApart() throws Exception {
        PartitionTestSupport.phone();
        TestUtil.fakeCommands("su", "echo root");
        File dir = Files.createTempDirectory("imgs").toFile();
        byte[] android = "ANDROID!".getBytes(StandardCharsets.US_ASCII);

        assertEquals("kernel", ImgFormatDetector.detect(bytesAt(dir, "boot.img", 0, android).getPath()));
        assertEquals("twrp", ImgFormatDetector.detect(bytesAt(dir, "recovery.img", 0, android).getPath()));
        assertEquals("kernel", ImgFormatDetector.detect(bytesAt(dir, "vendor_boot.img", 0, "VNDRBOOT".getBytes()).getPath()));
        assertEquals("ext4(sparse)", ImgFormatDetector.detect(bytesAt(dir, "s.img", 0, new byte[]{0x3a, (byte) 0xff, 0x26, (byte) 0xed}).getPath()));
        assertEquals("erofs", ImgFormatDetector.detect(bytesAt(dir, "e.img", 1024, new byte[]{(byte) 0xe2, (byte) 0xe1, (byte) 0xf5, (byte) 0xe0}).getPath()));
        assertEquals("ext4(raw)", ImgFormatDetector.detect(ext4Image(dir, "system.img").getPath()));
        assertEquals(ImgFormatDetector.FORMAT_UNKNOWN, ImgFormatDetector.detect(bytesAt(dir, "zero.img", 0, new byte[1]).getPath()));
    }

    @Test
    public void chosenImageIsUnpackedIntoUnpackImgWithItsConfig() throws Exception {
        PartitionTestSupport.phone();
        TestUtil.fakeCommands("su", "echo root");
        File dir = Files.createTempDirectory("imgs").toFile();
        ext4Image(dir, "system.img");

        File out = unpackAll(dir);
        assertEquals("ro.build.version=14\n", new String(Files.readAllBytes(new File(out, "build.prop").toPath())));
        assertEquals("{\"imgFormat\":\"ext4(raw)\"}", new String(Files.readAllBytes(new File(out, "config.txt").toPath())).trim());
    }

    /**
     * Picks the one image of dir in the unpack screens, as the user does, runs ImgUnpackService until it stops,
     * checks that the task screen counts the image done, and returns its folder under files/unpackImg.
     */
    static File unpackAll(File dir) throws Exception {
        MMKVStorageUtils.put("SelectImgFileActivity_currentPath", dir.getAbsolutePath());
        ImgUnpackActivity menu = PartitionTestSupport.open(ImgUnpackActivity.class, null);
        menu.findViewById(R.id.clUnpack).performClick();
        Intent select = shadowOf(menu).getNextStartedActivity();
        SelectImgFileActivity picker = PartitionTestSupport.open(SelectImgFileActivity.class, select);
        TestUtil.waitFor(() -> picker.<TextView>findViewById(R.id.tvSelectAll).getText().toString()
                .equals(picker.getString(R.string.select_img_file_select_all, 1)));
        picker.findViewById(R.id.cbSelectAll).performClick();
        picker.findViewById(R.id.tvNextStep).performClick();

        Intent tasks = shadowOf(picker).getNextStartedActivity();
        ImgUnpackTaskActivity taskScreen = PartitionTestSupport.open(ImgUnpackTaskActivity.class, tasks);
        assertEquals(DataConstants.getUnpackImgPath(), taskScreen.<TextView>findViewById(R.id.tvOutputDirPath).getText().toString());
        taskScreen.findViewById(R.id.tvStartUnpack).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ImgUnpackService service = Robolectric.buildService(ImgUnpackService.class, started).create().startCommand(0, 0).get();

        TestUtil.waitFor(() -> shadowOf(service).isStoppedBySelf());
        ShadowLooper.idleMainLooper();
        assertEquals("1", taskScreen.<TextView>findViewById(R.id.tvDoneCount).getText().toString());
        return new File(DataConstants.getUnpackImgPath(), dir.list()[0].replace(".img", ""));
    }
}
