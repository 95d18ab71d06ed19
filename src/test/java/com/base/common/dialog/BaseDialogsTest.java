package com.base.common.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.common.R;
import com.base.common.bean.ProgressEventBean;
import com.example.ourom.TestUtil;
import com.example.ourom.activity.SettingsActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each base dialog opened from a screen of the app, and the result it hands back. */
@RunWith(RobolectricTestRunner.class)
public class BaseDialogsTest {
    private SettingsActivity activity;
    private FragmentManager fm;
    private final Bundle[] result = new Bundle[1];

    @Before
    public void setUp() {
        // A service's last sticky update (a dismiss) would close the next progress dialog at once.
        EventBus.getDefault().removeAllStickyEvents();
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        fm = activity.getSupportFragmentManager();
    }

    private void listen(String key) {
        fm.setFragmentResultListener(key, activity, (k, bundle) -> result[0] = bundle);
    }

    private View shown(Class<? extends Fragment> type) {
        TestUtil.waitFor(() -> {
            for (Fragment f : fm.getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    return true;
                }
            }
            return false;
        });
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void gone(Class<? extends Fragment> type) {
        TestUtil.waitFor(() -> fm.getFragments().stream().noneMatch(type::isInstance));
    }

    @Test
    public void confirmDialogReturnsConfirmedAndPosition() {
        listen(ConfirmDialog.FRAGMENT_RESULT_CONFIRM);
        ConfirmDialog.newInstance("Delete", "Really?", 7, Gravity.START).show(fm);
        View root = shown(ConfirmDialog.class);
        assertEquals("Really?", text(root, R.id.tvContent));

        root.findViewById(R.id.tvConfirm).performClick();
        gone(ConfirmDialog.class);
        assertTrue(result[0].getBoolean(ConfirmDialog.KEY_CONFIRMED));
        assertEquals(7, result[0].getInt(ConfirmDialog.KEY_POSITION));
    }

    @Test
    public void tipDialogReturnsConfirmed() {
        listen(TipDialog.FRAGMENT_RESULT_TIP);
        TipDialog.newInstance("Tip", "Done", Gravity.CENTER).show(fm);
        View root = shown(TipDialog.class);
        assertEquals("Tip", text(root, R.id.tvTitle));

        root.findViewById(R.id.tvConfirm).performClick();
        gone(TipDialog.class);
        assertTrue(result[0].getBoolean(TipDialog.KEY_CONFIRMED));
    }

    @Test
    public void inputDialogReturnsTheText() {
        listen(InputDialog.FRAGMENT_RESULT_INPUT);
        InputDialog.newInstance("Name", "hint", "System 1", 2).show(fm);
        View root = shown(InputDialog.class);
        assertEquals("System 1", text(root, R.id.etInput));

        ((EditText) root.findViewById(R.id.etInput)).setText("Work");
        root.findViewById(R.id.tvConfirm).performClick();
        gone(InputDialog.class);
        assertTrue(result[0].getBoolean(InputDialog.KEY_CONFIRMED));
        assertEquals("Work", result[0].getString(InputDialog.KEY_INPUT_TEXT));
        assertEquals(2, result[0].getInt(InputDialog.KEY_POSITION));
    }

    @Test
    public void multiSelectDialogReturnsTheCheckedItemsAndRefusesNone() {
        listen(MultiSelectDialog.FRAGMENT_RESULT_KEY);
        MultiSelectDialog.newInstance("Partitions", new String[]{"boot", "vendor", "system"}, null).show(fm);
        View root = shown(MultiSelectDialog.class);

        root.findViewById(R.id.tvConfirm).performClick();
        TestUtil.settle();
        assertNull(result[0]);
        assertEquals(activity.getString(R.string.base_common_multi_select_dialog_empty), TestUtil.lastToast());

        RecyclerView list = root.findViewById(R.id.rvItems);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        root.findViewById(R.id.tvConfirm).performClick();
        gone(MultiSelectDialog.class);
        assertArrayEquals(new String[]{"boot", "system"}, result[0].getStringArray(MultiSelectDialog.KEY_SELECTED));
    }

    @Test
    public void progressDialogFollowsProgressEvents() {
        ProgressDialog.newInstance(fm, "Backup", "Starting", 10, true).show(fm);
        View root = shown(ProgressDialog.class);

        EventBus.getDefault().post(ProgressEventBean.updateProgress(5));
        TestUtil.settle();
        assertEquals("50%", text(root, R.id.tvPercent));
        EventBus.getDefault().post(ProgressEventBean.updateMessage("Copying boot"));
        TestUtil.settle();
        assertEquals("Copying boot", text(root, R.id.tvMessage));

        EventBus.getDefault().post(ProgressEventBean.dismiss());
        gone(ProgressDialog.class);
    }

    @Test
    public void loadDialogShowsTheDefaultMessage() {
        LoadDialog.newInstance(fm, null, false, false).show(fm);
        View root = shown(LoadDialog.class);
        assertEquals(activity.getString(R.string.base_common_loading), text(root, R.id.tvMessage));
    }

    @Test
    public void imagePreviewDialogsShowTheirImages() {
        ImagePreviewDialog.newInstance(com.example.ourom.R.mipmap.ic_launcher, "QR", "qr").show(fm);
        View root = shown(ImagePreviewDialog.class);
        assertEquals("QR", text(root, R.id.tvTitle));
        assertFalse(((android.widget.ImageView) root.findViewById(R.id.ivPreview)).getDrawable() == null);

        MultiImagePreviewDialog.newInstance(new int[]{com.example.ourom.R.mipmap.ic_launcher, com.example.ourom.R.mipmap.ic_launcher}, 1).show(fm);
        View multi = shown(MultiImagePreviewDialog.class);
        assertEquals("2/2", text(multi, R.id.tvCounter));
    }
}
