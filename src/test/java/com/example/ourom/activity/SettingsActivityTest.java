package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.base.common.utils.MMKVStorageUtils;
import com.base.common.utils.MethodUtils;
import com.example.ourom.R;
import com.example.ourom.TestUtil;
import com.topjohnwu.superuser.Shell;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collection;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @After
    public void tearDown() {
        System.clearProperty(Shell.PATH_PROPERTY);
    }

    private static DialogFragment openDialog(SettingsActivity activity, int row) {
        activity.findViewById(row).performClick();
        TestUtil.waitFor(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(0);
        TestUtil.waitFor(() -> fragment.getView() != null);
        return (DialogFragment) fragment;
    }

    @Test
    public void customSuIsStoredAndCheckRootRunsIt() throws Exception {
        File bin = TestUtil.fakeCommands("mysu", "echo rooted");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        DialogFragment dialog = openDialog(activity, R.id.clCustomSu);
        ((EditText) dialog.getView().findViewById(R.id.etCommand)).setText("  mysu  ");
        dialog.getView().findViewById(R.id.tvConfirm).performClick();
        TestUtil.settle();

        assertEquals("mysu", MMKVStorageUtils.getString("customSU"));
        assertEquals(activity.getString(R.string.settings_custom_su_saved), TestUtil.lastToast());
        assertTrue(MethodUtils.checkRoot());
        assertEquals("mysu \n", TestUtil.calls(bin));
    }

    @Test
    public void emptyCustomSuIsStoredAsCleared() {
        MMKVStorageUtils.put("customSU", "mysu");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        DialogFragment dialog = openDialog(activity, R.id.clCustomSu);
        assertEquals("mysu", ((EditText) dialog.getView().findViewById(R.id.etCommand)).getText().toString());
        ((EditText) dialog.getView().findViewById(R.id.etCommand)).setText("   ");
        dialog.getView().findViewById(R.id.tvConfirm).performClick();
        TestUtil.settle();

        assertEquals("", MMKVStorageUtils.getString("customSU"));
        assertEquals(activity.getString(R.string.settings_custom_su_cleared), TestUtil.lastToast());
    }

    @Test
    public void darkModeChoiceIsStoredAndApplied() throws Exception {
        // Screens that earlier tests of the run left open stay in AppCompatDelegate's list until
        // collected, and a night-mode change would recreate them too: only this screen counts here.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        DialogFragment dialog = openDialog(activity, R.id.clDarkMode);
        dialog.getView().findViewById(R.id.clFollowSystem).performClick();
        dialog.getView().findViewById(R.id.clNightMode).performClick();
        dialog.getView().findViewById(R.id.tvConfirm).performClick();
        TestUtil.settle();

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, MMKVStorageUtils.getInt("uiMode", -1));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void cancelledDarkModeDialogStoresNothing() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        DialogFragment dialog = openDialog(activity, R.id.clDarkMode);
        dialog.getView().findViewById(R.id.clFollowSystem).performClick();
        dialog.getView().findViewById(R.id.tvCancel).performClick();
        TestUtil.settle();

        assertFalse(MMKVStorageUtils.contains("uiMode"));
    }
}
