package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ourom.R;
import com.example.ourom.TestUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowseRomsActivityTest {

    private static Intent tap(BrowseRomsActivity activity, RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestUtil.settle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listsShowAndTapOpensDecodedAddress() {
        BrowseRomsActivity activity = Robolectric.buildActivity(BrowseRomsActivity.class).setup().get();
        RecyclerView firmware = activity.findViewById(R.id.rvFirmware);
        RecyclerView tools = activity.findViewById(R.id.rvTools);
        assertEquals(7, firmware.getAdapter().getItemCount());
        assertEquals(6, tools.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.rom_section_firmware_count, 7),
                ((TextView) activity.findViewById(R.id.tvSectionFirmwareCount)).getText().toString());

        Intent browser = tap(activity, firmware, 0);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("rom_firmware_xiaomi_url", browser.getDataString());
        assertEquals("rom_tool_magisk_url", tap(activity, tools, 0).getDataString());

        activity.findViewById(R.id.clSgsiTool).performClick();
        assertEquals("rom_tool_sgsi_url", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
