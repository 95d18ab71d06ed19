/*
 * Shows a progress dialog and keeps it current from sticky ProgressEventBean events posted on the
 * default EventBus, which are handled on the main thread. newInstance either returns the
 * ProgressDialog the FragmentManager already holds under the class name tag or builds a new one
 * with an argument Bundle. initArgs reads those arguments, preferring any value the event handler
 * has written into savedState, and initView pushes them into the bound views. Each event changes
 * only the fields it carries, writes them into savedState and refreshes the percent text through
 * formatPercent.
 */
package com.base.common.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.base.common.R;
import com.base.common.base.BaseDialogFragment;
import com.base.common.base.BaseViewModel;
import com.base.common.bean.ProgressEventBean;
import com.base.common.databinding.BaseCommonDialogProgressBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：全局进度提示
 */
public class ProgressDialog extends BaseDialogFragment<BaseCommonDialogProgressBinding, BaseViewModel> {

    /**
     * Argument keys written by newInstance and read back in initArgs. usePercentStyle and
     * indeterminate have no savedState key, so they always come from the arguments alone.
     */
    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_MAX = "max";
    private static final String ARG_USE_PERCENT_STYLE = "usePercentStyle";
    private static final String ARG_INDETERMINATE = "indeterminate";
    /**
     * Keys under which the event handler stores each updated value in savedState, so initArgs
     * picks them over the original arguments when the view is built again.
     */
    private static final String STATE_TITLE = "state_title";
    private static final String STATE_MESSAGE = "state_message";
    private static final String STATE_MAX = "state_max";
    private static final String STATE_PROGRESS = "state_progress";
    private boolean usePercentStyle;
    @Nullable
    private String title;
    @Nullable
    private String message;
    /**
     * max and progress start at 100 and 0 when neither savedState nor the arguments hold a value.
     */
    private int max;
    private int progress;
    private boolean indeterminate; // 不确定进度

    public static ProgressDialog newInstance(
            FragmentManager fragmentManager,
            String title,
            String message,
            int max,
            boolean usePercentStyle) {
        // Delegates with indeterminate set to false, so the bar shows determinate progress.
        return newInstance(fragmentManager, title, message, max, usePercentStyle, false);
    }

    public static ProgressDialog newInstance(
            FragmentManager fragmentManager,
            String title,
            String message,
            int max,
            boolean usePercentStyle,
            boolean indeterminate) {


        // If the manager already holds a ProgressDialog under the class name tag, that instance is
        // returned unchanged and the title, message, max and flags passed here are ignored. Either
        // way the dialog is not shown by this method.
        Fragment fragment = fragmentManager.findFragmentByTag(ProgressDialog.class.getName());
        if (fragment instanceof ProgressDialog) {
            return (ProgressDialog) fragment;
        }

        ProgressDialog dialog = new ProgressDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putInt(ARG_MAX, max);
        args.putBoolean(ARG_USE_PERCENT_STYLE, usePercentStyle);
        args.putBoolean(ARG_INDETERMINATE, indeterminate);
        dialog.setArguments(args);
        return dialog;
    }


    @Override
    protected BaseCommonDialogProgressBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return BaseCommonDialogProgressBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initArgs(Bundle args, Bundle savedInstanceState) {
        // A null title or message becomes an empty string, because Bundle's getString with a
        // default returns the default for null values. This keeps message.isEmpty() in initView
        // from being called on null.
        title = savedState.getString(STATE_TITLE, args.getString(ARG_TITLE, ""));
        message = savedState.getString(STATE_MESSAGE, args.getString(ARG_MESSAGE, ""));
        max = savedState.getInt(STATE_MAX, args.getInt(ARG_MAX, 100));
        progress = savedState.getInt(STATE_PROGRESS, 0);
        usePercentStyle = args.getBoolean(ARG_USE_PERCENT_STYLE, false);
        indeterminate = args.getBoolean(ARG_INDETERMINATE, false);
    }

    @Override
    protected void initView() {
        binding.tvTitle.setText(title);
        binding.tvMessage.setText(message);
        // An empty message hides the message line instead of leaving a blank row.
        binding.tvMessage.setVisibility(message.isEmpty() ? View.GONE : View.VISIBLE);

        binding.progressBar.setIndeterminate(indeterminate);
        binding.tvPercent.setVisibility(indeterminate ? View.GONE : View.VISIBLE);

        // In indeterminate mode initView applies neither max nor progress nor the percent text,
        // and the percent view stays hidden.
        if (!indeterminate) {
            binding.progressBar.setMax(max);
            binding.progressBar.setProgress(progress);
            binding.tvPercent.setText(formatPercent(progress));
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Because the subscription is sticky, an event posted before this dialog subscribes is still
     * delivered. Delivery on the main thread lets the handler touch the views directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBusProgressEventBean(ProgressEventBean progressEventBean) {

        // The sticky copy is removed first, so it is not replayed to a later subscriber. When
        // binding is still null, the event is therefore consumed without changing anything.
        EventBus.getDefault().removeStickyEvent(ProgressEventBean.class);

        if (binding == null) return;
        // A dismiss event closes the dialog, and every other field in the same event is ignored.
        if (progressEventBean.isDismiss()) {
            dismiss();
            return;
        }

        // A null title or message in the event means leave it unchanged. An empty message still
        // replaces the current one and hides the message view.
        if (progressEventBean.getTitle() != null) {
            title = progressEventBean.getTitle();
            savedState.putString(STATE_TITLE, title);
            binding.tvTitle.setText(title);
        }

        if (progressEventBean.getMessage() != null) {
            message = progressEventBean.getMessage();
            savedState.putString(STATE_MESSAGE, message);
            binding.tvMessage.setText(message);
            binding.tvMessage.setVisibility(message.isEmpty() ? View.GONE : View.VISIBLE);
        }

        // A negative max or progress means leave it unchanged. max is applied before progress, so
        // when one event changes both, the bar already has the new limit before it takes the new
        // progress.
        if (progressEventBean.getMax() >= 0) {
            max = progressEventBean.getMax();
            savedState.putInt(STATE_MAX, max);
            binding.progressBar.setMax(max);
        }

        // Each accepted value is also stored in savedState, so a rebuilt view shows the latest
        // progress rather than the original arguments.
        if (progressEventBean.getProgress() >= 0) {
            progress = progressEventBean.getProgress();
            savedState.putInt(STATE_PROGRESS, progress);
            binding.progressBar.setProgress(progress);
            binding.tvPercent.setText(formatPercent(progress));
        }


    }

    @Override
    protected BaseViewModel initViewModel() {
        return null;
    }

    @Override
    protected boolean isCancel() {
        return false;
    }

    /**
     * With percent style, progress 37 and max 200 give 37 * 100f / 200 = 18.5, which is truncated
     * to 18. A max of 0 or less yields 0 instead of dividing. Without percent style, the raw
     * progress and max, such as 37 and 200, both go into the other string resource.
     */
    private String formatPercent(int progress) {
        if (usePercentStyle) {
            int percent = 0;
            if (max > 0) {
                percent = (int) (progress * 100f / max);
            }
            return getString(R.string.base_common_progress_percent_ratio, percent);
        }
        return getString(R.string.base_common_progress_percent, progress, max);
    }

}
