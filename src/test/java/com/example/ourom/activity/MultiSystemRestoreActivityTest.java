package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.base.common.dialog.ConfirmDialog;
import com.base.common.utils.AESUtils;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodStatusUtils;
import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.example.ourom.dialog.InstallCompleteDialog;
import com.example.ourom.viewmodel.MultiSystemRestoreActivityViewModel;
import com.topjohnwu.superuser.Shell;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MultiSystemRestoreActivityTest {

    @Before
    public void setUp() {
        MethodStatusUtils.echoAssetsFile();
        ReflectionHelpers.setStaticField(DataConstants.class, "isRoot", true);
        ReflectionHelpers.setStaticField(DataConstants.class, "existRannki", true);
        TestUtil.setUfs(true);
    }

    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(DataConstants.class, "isRoot", false);
        ReflectionHelpers.setStaticField(DataConstants.class, "existRannki", false);
        TestUtil.setUfs(false);
        System.clearProperty(Shell.PATH_PROPERTY);
        MultiSystemExpandActivityTest.removeTools();
    }

    /** A folder that matches its fileList.txt is handed, with the app's busybox, to the restore scripts. */
    @Test
    public void restoreRunsItsScriptsOnThePickedFolder() throws Exception {
        File bin = TestUtil.fakeCommands("getShell246", "", "getShell247", "");
        MultiSystemRestoreActivity activity = Robolectric.buildActivity(MultiSystemRestoreActivity.class).setup().get();
        File folder = Files.createTempDirectory("Rannki").toFile();
        Files.write(new File(folder, "gpt_sda_main.img").toPath(), new byte[]{1});
        Files.write(new File(folder, "fileList.txt").toPath(), AESUtils.encryptByKey("[\"gpt_sda_main.img\",\"fileList.txt\"]").getBytes());
        new ViewModelProvider(activity).get(MultiSystemRestoreActivityViewModel.class).setConfigDirPath(folder.getAbsolutePath());

        activity.findViewById(R.id.tvRestoreSystem).performClick();
        PartitionTestSupport.dialog(activity, ConfirmDialog.class).findViewById(R.id.tvConfirm).performClick();
        PartitionTestSupport.dialog(activity, InstallCompleteDialog.class);
        assertEquals("getShell246 " + DataConstants.getBusybox() + folder + "\ngetShell247 " + folder + "\n", TestUtil.calls(bin));
    }

    /** The folder check is root shell work: a slow shell leaves the tap and the screen free. */
    @Test
    public void restoreChecksTheFolderOffTheMainThread() throws Exception {
        TestUtil.fakeCommands("ls", "sleep 3; exec /bin/ls \"$@\"");
        MultiSystemRestoreActivity activity = Robolectric.buildActivity(MultiSystemRestoreActivity.class).setup().get();
        File folder = Files.createTempDirectory("Rannki").toFile();
        Files.write(new File(folder, "fileList.txt").toPath(), AESUtils.encryptByKey("[\"fileList.txt\"]").getBytes());
        new ViewModelProvider(activity).get(MultiSystemRestoreActivityViewModel.class).setConfigDirPath(folder.getAbsolutePath());

        long start = System.currentTimeMillis();
        activity.findViewById(R.id.tvRestoreSystem).performClick();
        assertTrue(System.currentTimeMillis() - start < 3000);
        PartitionTestSupport.dialog(activity, ConfirmDialog.class);
    }

    /**
     * Restore checks the picked folder against its fileList.txt and refuses it: first with
     * no list, then with a list that can't be decrypted.
     */
    @Test
    public void restoreRefusesAFolderThatDoesNotMatchItsFileList() throws Exception {
        MultiSystemRestoreActivity activity = Robolectric.buildActivity(MultiSystemRestoreActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        File folder = Files.createTempDirectory("Rannki").toFile();
        Files.write(new File(folder, "gpt_sda_main.img").toPath(), new byte[]{1});
        new ViewModelProvider(activity).get(MultiSystemRestoreActivityViewModel.class).setConfigDirPath(folder.getAbsolutePath());

        activity.findViewById(R.id.tvRestoreSystem).performClick();
        TestUtil.waitFor(() -> TestUtil.shows(root, activity.getString(R.string.show125)));

        Files.write(new File(folder, "fileList.txt").toPath(), "\n".getBytes());
        activity.findViewById(R.id.tvRestoreSystem).performClick();
        TestUtil.waitFor(() -> TestUtil.shows(root, activity.getString(R.string.show130)));
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof ConfirmDialog));
    }
}
