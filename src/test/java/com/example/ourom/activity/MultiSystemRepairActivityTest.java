package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;

import com.base.common.utils.NativeMethodUtils;
import com.example.ourom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiSystemRepairActivityTest {

    @Test
    public void copyPutsTheRepairCommandOnTheClipboard() {
        MultiSystemRepairActivity activity = Robolectric.buildActivity(MultiSystemRepairActivity.class).setup().get();

        activity.findViewById(R.id.tvCopy).performClick();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(NativeMethodUtils.getShell229(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
