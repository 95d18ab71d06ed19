package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;

import com.base.common.utils.NativeMethodUtils;
import com.example.ourom.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiSystemRepairActivityTest {

    @After
    public void tearDown() throws Exception {
        MultiSystemBrandActivityTest.reset();
    }

    @Test
    public void copyPutsTheRepairCommandOnTheClipboard() {
        MultiSystemRepairActivity activity = MultiSystemBrandActivityTest.open(MultiSystemRepairActivity.class, null);

        activity.findViewById(R.id.tvCopy).performClick();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(NativeMethodUtils.getShell229(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
