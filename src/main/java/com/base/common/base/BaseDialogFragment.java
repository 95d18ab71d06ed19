package com.base.common.base;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.base.common.R;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.ThreadUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Dialog shown full screen at the bottom, with a transparent window and system bars; subclasses
 * provide binding, view model and init steps.
 */
public abstract class BaseDialogFragment<T extends ViewBinding, M extends BaseViewModel> extends DialogFragment {

    public BaseDialogFragment() {
        setStyle(STYLE_NO_TITLE, R.style.base_common_BaseDialogFragmentStyleTransparent);
    }

    protected T binding;                                 // View Binding
    private int dismissRetryCount = 0;
    protected M viewModel;                               // ViewModel
    protected View rootView;                             // 根View
    protected Bundle savedState = new Bundle();          // Bundle
    protected AppCompatActivity appCompatActivity;       // 上下文
    private final String TAG_SAVED_STATE = "base_saved_state";
    public static final String FRAGMENT_RESULT_ON_DESTROY = "BaseDialogFragment_onDestroyView";

    public void show(FragmentManager manager) {
        // The class name is the tag, so a manager holds at most one instance of each dialog class.
        String tag = this.getClass().getName();
        ThreadUtils.runOnUiThread(() -> {
            try {
                Fragment fragmentByTag = manager.findFragmentByTag(tag);
                // An already added dialog is not shown again.
                if (fragmentByTag == null || !fragmentByTag.isAdded()) {
                    // After the state is saved, the plain show is not used; the fragment is added
                    // with commitAllowingStateLoss instead.
                    if (!manager.isStateSaved()) {
                        super.show(manager, tag);
                    } else {
                        FragmentTransaction transaction = manager.beginTransaction();
                        transaction.add(this, tag);
                        transaction.commitAllowingStateLoss();
                    }
                }
            } catch (Exception e) {
                // Any failure while showing only produces a toast.
                MethodUtils.showToast(BaseApplication.getInstance().getResources().getString(R.string.base_common_theDialogDisplayedSuccessfully));
            }
        });
    }

    @Override
    public void dismiss() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // appCompatActivity is set in onCreate. Before that, the dismiss is retried every
                // 100 ms up to 5 times (about 500 ms) and then dropped.
                if (appCompatActivity == null) {
                    // The counter is never reset, so all dismiss calls on one instance share these
                    // 5 retries.
                    if (dismissRetryCount++ < 5) {
                        ThreadUtils.postOnUiThreadDelayed(this, 100);
                    }
                    return;
                }
                if (isAdded() && !isRemoving() && !appCompatActivity.isFinishing() && !appCompatActivity.isDestroyed()) {
                    // Allows state loss, so dismissing after the state is saved does not throw.
                    BaseDialogFragment.this.dismissAllowingStateLoss();
                }
            }
        });
    }

    protected int getWindowAnimationsResId() {
        return R.style.base_common_BaseDialogFragmentAnimations;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // There is no dialog or window when the fragment is not shown as a dialog.
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(getWindowAnimationsResId());
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        // Draws behind the system bars, so content must handle insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        window.setNavigationBarColor(android.graphics.Color.TRANSPARENT);
        // true: 深色图标, false: 浅色图标
        boolean lightSystemBar = appCompatActivity != null && !MethodUtils.checkNightMode(appCompatActivity);
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(window, window.getDecorView());
        windowInsetsController.setAppearanceLightStatusBars(lightSystemBar);
        windowInsetsController.setAppearanceLightNavigationBars(lightSystemBar);
    }

    protected boolean isResetShow() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null && !isResetShow()) {
            // Called before appCompatActivity is set, so it always goes through the delayed retry
            // path.
            dismiss();
        }
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // 从onSaveInstanceState里面恢复参数
            Bundle restoredState = savedInstanceState.getBundle(TAG_SAVED_STATE);
            if (restoredState != null) {
                savedState = restoredState;
            }
        }
        if (getActivity() instanceof AppCompatActivity) {
            appCompatActivity = (AppCompatActivity) getActivity();
        }

        viewModel = initViewModel();
        // initArgs always gets a bundle, never null.
        initArgs(getArguments() == null ? new Bundle() : getArguments(), savedInstanceState);
    }

    protected boolean isCancel() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = getBinding(inflater, container);
        rootView = binding.getRoot();

        if (viewModel != null) {
            // Tied to the view lifecycle, so the observer is removed in onDestroyView and added
            // again with each new view.
            viewModel.getToastEvent().observe(getViewLifecycleOwner(), toastEventBean -> {
                if (toastEventBean != null) {
                    MethodUtils.showToast(toastEventBean.getContentIfNotHandled());
                }
            });
        }
        setDimBackground();
        // Applied each time a view is created, using the current isCancel value.
        setCancelable(isCancel());
        return rootView;
    }

    /**
     * 获取Binding
     *
     * @param inflater  inflater
     * @param container container
     * @return T  binding
     */
    protected abstract T getBinding(LayoutInflater inflater, ViewGroup container);

    /**
     * 初始化ViewModel
     *
     * @return M   viewModel
     */
    protected abstract M initViewModel();

    /**
     * 初始化参数
     *
     * @param savedInstanceState savedInstanceState
     */
    protected abstract void initArgs(Bundle bundle, Bundle savedInstanceState);

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化监听
     */
    protected abstract void initListener();

    /**
     * 是否使用EventBus
     *
     * @return true-使用；false-不使用
     */
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered per view and unregistered in onDestroyView, so useEventBus must return the
        // same value both times.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
        initListener();
    }

    public void setDimBackground() {
        rootView.setBackgroundColor(getResources().getColor(R.color.base_common_transparent2, null));
    }

    @Override
    public void onDestroyView() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // Views are dropped so nothing holds them after destruction; binding is null until the
        // next onCreateView.
        rootView = null;
        binding = null;
        super.onDestroyView();
        // Sent after every view destruction, including recreation, so listeners on the parent
        // manager must tolerate repeats.
        getParentFragmentManager().setFragmentResult(FRAGMENT_RESULT_ON_DESTROY, new Bundle());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Save the state by putting it into the outState bundle
        outState.putBundle(TAG_SAVED_STATE, savedState);
    }
}
