package com.example.ourom.activity;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.base.common.utils.MMKVStorageUtils;
import com.example.ourom.R;
import com.example.ourom.TestUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiSystemResourceActivityTest {

    @After
    public void tearDown() throws Exception {
        MultiSystemBrandActivityTest.reset();
    }

    @Test
    public void downloadNeedsAFolderAndFailsOnTheHiddenUrl() {
        MultiSystemResourceActivity activity = MultiSystemBrandActivityTest.open(MultiSystemResourceActivity.class, null);
        RecyclerView rv = activity.findViewById(R.id.rvResources);
        TestUtil.waitFor(() -> rv.getChildCount() > 0);
        rv.getChildAt(0).performClick();
        TestUtil.waitFor(() -> TestUtil.shows(activity.getWindow().getDecorView(),
                activity.getString(R.string.multi_system_resource_output_dir_empty)));

        // A folder chosen earlier is kept in MMKV; the zip's URL is hidden in the native library, so it names no server
        MMKVStorageUtils.put("MultiSystemResourceActivity_outputDirPath", "/sdcard/Download");
        MMKVStorageUtils.put("MultiSystemResourceActivity_outputDirUri",
                "content://com.android.externalstorage.documents/tree/primary%3ADownload");
        MultiSystemResourceActivity again = MultiSystemBrandActivityTest.open(MultiSystemResourceActivity.class, null);
        RecyclerView list = again.findViewById(R.id.rvResources);
        TestUtil.waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        TestUtil.waitFor(() -> TestUtil.shows(again.getWindow().getDecorView(),
                again.getString(R.string.multi_system_resource_download_failed)));
        assertTrue(TestUtil.shows(again.getWindow().getDecorView(), "/sdcard/Download"));
    }
}
