package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.example.ourom.dialog.MultiSystemStepsDialog;
import com.example.ourom.dialog.MultiSystemVideoTutorialDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiSystemNoticeActivityTest {

    @After
    public void tearDown() throws Exception {
        MultiSystemBrandActivityTest.reset();
    }

    @Test
    public void noticeRowOpensItsTitleAndText() {
        MultiSystemNoticeActivity activity = MultiSystemBrandActivityTest.open(MultiSystemNoticeActivity.class, null);

        activity.findViewById(R.id.clNoticeThree).performClick();
        TestUtil.waitFor(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        Fragment tip = activity.getSupportFragmentManager().getFragments().get(0);
        TestUtil.waitFor(() -> tip.getView() != null);

        assertEquals(((TextView) activity.findViewById(R.id.tvNoticeThreeTitle)).getText().toString(),
                ((TextView) tip.getView().findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(((TextView) activity.findViewById(R.id.tvNoticeThreeDesc)).getText().toString(),
                ((TextView) tip.getView().findViewById(R.id.tvContent)).getText().toString());
    }

    @Test
    public void noticesReadOneToNineEachTitleAboveItsText() {
        MultiSystemNoticeActivity activity = MultiSystemBrandActivityTest.open(MultiSystemNoticeActivity.class, null);
        int lastRowTop = -1;
        for (String n : new String[]{"One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine"}) {
            View row = activity.findViewById(activity.getResources().getIdentifier("clNotice" + n, "id", activity.getPackageName()));
            View title = row.findViewById(activity.getResources().getIdentifier("tvNotice" + n + "Title", "id", activity.getPackageName()));
            View desc = row.findViewById(activity.getResources().getIdentifier("tvNotice" + n + "Desc", "id", activity.getPackageName()));
            assertTrue(n, row.getTop() > lastRowTop && title.getBottom() <= desc.getTop());
            lastRowTop = row.getTop();
        }
    }

    @Test
    public void stepsAndVideoTutorialsOpen() {
        MultiSystemNoticeActivity activity = MultiSystemBrandActivityTest.open(MultiSystemNoticeActivity.class, null);

        MultiSystemStepsDialog.newInstance().show(activity.getSupportFragmentManager());
        MultiSystemVideoTutorialDialog video = MultiSystemVideoTutorialDialog.newInstance();
        video.show(activity.getSupportFragmentManager());
        TestUtil.waitFor(() -> activity.getSupportFragmentManager().getFragments().size() == 2 && video.getView() != null);

        ViewGroup makeRow = video.getView().findViewById(R.id.clMakeVideo);
        assertEquals(activity.getString(R.string.ms1_video_make), ((TextView) makeRow.getChildAt(0)).getText().toString());
    }
}
