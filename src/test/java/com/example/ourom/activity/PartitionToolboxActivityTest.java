package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.widget.TextView;

import com.example.ourom.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PartitionToolboxActivityTest {

    @After
    public void tearDown() {
        PartitionTestSupport.reset();
    }

    @Test
    public void showsTheDeviceAndOpensEachTool() {
        PartitionToolboxActivity activity = PartitionTestSupport.open(PartitionToolboxActivity.class, null);
        assertEquals(activity.getString(R.string.partition_toolbox_device_info, "Android " + Build.VERSION.RELEASE, Build.MODEL),
                activity.<TextView>findViewById(R.id.tvDeviceInfo).getText().toString());

        int[] rows = {R.id.clExtract, R.id.clFlash, R.id.clImgUnpack};
        Class<?>[] screens = {ExtractPartitionActivity.class, FlashPartitionActivity.class, ImgUnpackActivity.class};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
