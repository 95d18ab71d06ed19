package com.example.ourom.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.NativeMethodUtils;
import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.example.ourom.activity.AboutActivity;
import com.example.ourom.activity.AppManagerActivity;
import com.example.ourom.activity.BackupRestoreActivity;
import com.example.ourom.activity.BrowseRomsActivity;
import com.example.ourom.activity.ExpandPartitionActivity;
import com.example.ourom.activity.ExtraFeaturesActivity;
import com.example.ourom.activity.KnowledgeActivity;
import com.example.ourom.activity.MultiSystemMakeActivity;
import com.example.ourom.activity.PartitionToolboxActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MenuFragmentTest {

    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(DataConstants.class, "isDynamic", null);
    }

    private static String expandLabel(FragmentActivity activity) {
        return activity.<TextView>findViewById(R.id.tvExportPartition).getText().toString();
    }

    @Test
    public void eachTileOpensItsScreen() {
        FragmentActivity activity = TestUtil.host(new MenuFragment());

        int[] tiles = {R.id.clMenuMultiSystem, R.id.clMenuImg, R.id.clMenuExpand, R.id.clMenuBackup, R.id.clMenuApps,
                R.id.clMenuDownload, R.id.clMenuKnowledge, R.id.clMenuExtra, R.id.clMenuAbout};
        Class<?>[] screens = {MultiSystemMakeActivity.class, PartitionToolboxActivity.class, ExpandPartitionActivity.class,
                BackupRestoreActivity.class, AppManagerActivity.class, BrowseRomsActivity.class, KnowledgeActivity.class,
                ExtraFeaturesActivity.class, AboutActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void qqGroupOpensTheBrowserOnTheHiddenLink() {
        FragmentActivity activity = TestUtil.host(new MenuFragment());

        // The link is a hidden string, decoded before it is handed to the browser.
        activity.findViewById(R.id.llQqGroup).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(MethodUtils.decodeBase64(NativeMethodUtils.getShell26()), intent.getDataString());
    }

    @Test
    public void expandTileNamesThePartitionOfTheLayout() {
        FragmentActivity activity = TestUtil.host(new MenuFragment());
        assertEquals(activity.getString(R.string.menu_expand_system, "system"), expandLabel(activity));

        ReflectionHelpers.setStaticField(DataConstants.class, "isDynamic", true);
        activity = TestUtil.host(new MenuFragment());
        assertEquals(activity.getString(R.string.menu_expand_system, "super"), expandLabel(activity));
    }
}
