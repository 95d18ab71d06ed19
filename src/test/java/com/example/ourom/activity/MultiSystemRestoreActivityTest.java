package com.example.ourom.activity;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodStatusUtils;
import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.example.ourom.viewmodel.MultiSystemRestoreActivityViewModel;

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
        MultiSystemExpandActivityTest.removeTools();
    }

    /**
     * Job 22: restore checks the picked folder against its fileList.txt and refuses it: first with
     * no list, then with the list the make screen writes here (the stand-in's key encrypts nothing,
     * so it can't be read).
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
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof com.base.common.dialog.ConfirmDialog));
    }
}
