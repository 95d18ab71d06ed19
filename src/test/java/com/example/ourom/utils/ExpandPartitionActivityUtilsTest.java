package com.example.ourom.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.base.common.utils.MethodStatusUtils;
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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Install and undo of an expand-partition configuration: the folder checks of the
 * utils ExpandPartitionActivity calls, with an activity in front for the snackbars.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpandPartitionActivityUtilsTest {

    private File bin;
    private AppCompatActivity activity;
    private File folder;

    @Before
    public void setUp() throws Exception {
        // The hidden install and undo scripts decode to their own names: fake commands of those
        // names show whether a script ran.
        bin = TestUtil.fakeCommands("getShell199", "", "getShell200", "", "getShell201", "", "getShell202", "");
        MethodStatusUtils.echoAssetsFile();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        folder = Files.createTempDirectory("expand").toFile();
    }

    @After
    public void tearDown() {
        System.clearProperty(Shell.PATH_PROPERTY);
    }

    private String snackbar() {
        TestUtil.settle();
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text.getText().toString();
    }

    private void write(String name, String content) throws Exception {
        Files.write(new File(folder, name).toPath(), content.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void installRefusesAFolderWhoseFilesCannotBeCheckedAgainstFileList() throws Exception {
        // fileList.txt holds the AES text of the file list; text that decrypts to no list is unreadable.
        write("itia", "table");
        write("fileList.txt", "00112233445566778899aabbccddeeff");

        assertFalse(new ExpandPartitionActivityUtils("super").installKaisi(activity, folder.getPath()));
        assertEquals(activity.getString(R.string.show130), snackbar());
        assertEquals("", TestUtil.calls(bin));
    }

    @Test
    public void installChecksThePickedFolderWhenItHasNoFileList() throws Exception {
        for (String name : new String[]{"itia", "itib", "itic", "nia", "nib", "nic", "sana", "sanb", "sanc", "yona", "yonb", "yonc", "deviceID.txt"}) {
            write(name, "x");
        }

        assertTrue(new ExpandPartitionActivityUtils("super").installKaisi(activity, folder.getPath()));
        assertTrue(TestUtil.calls(bin), TestUtil.calls(bin).contains("getShell199 "));
    }

    @Test
    public void undoRefusesAFolderWithoutFileListOrRannkiFiles() throws Exception {
        write("itia", "table");

        assertFalse(new ExpandPartitionActivityUtils("super").modoruKaisi(activity, folder.getPath()));
        assertEquals(activity.getString(R.string.show125), snackbar());
        assertEquals("", TestUtil.calls(bin));
    }

    @Test
    public void installAndUndoRefuseAnEmptyFolder() throws Exception {
        ExpandPartitionActivityUtils utils = new ExpandPartitionActivityUtils("super");

        assertFalse(utils.installKaisi(activity, folder.getPath()));
        assertFalse(utils.modoruKaisi(activity, folder.getPath()));
        assertEquals(activity.getString(R.string.show126), snackbar());
        assertEquals("", TestUtil.calls(bin));
    }
}
