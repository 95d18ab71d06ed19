package com.base.common.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.viewbinding.ViewBinding;

import com.base.common.utils.MMKVStorageUtils;
import com.base.common.utils.MethodUtils;
import com.qq.e.ads.banner2.UnifiedBannerView;

import org.greenrobot.eventbus.EventBus;

/**
 * Base activity. onCreate runs in a fixed order: view model, args, binding, content view, status
 * bar, toast observer, then initView, initData and initListener.
 */
public abstract class BaseActivity<V extends ViewBinding, VM extends BaseViewModel> extends AppCompatActivity {

    protected Context mContext;                    // 上下文
    public UnifiedBannerView mBannerView;          // 广告
    protected Bundle savedState = new Bundle();     // Bundle 状态
    protected V binding;                            // View Binding
    protected VM viewModel;                         // ViewModel
    protected View rootView;                        // 根View

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Keeps only the night bits so onConfigurationChanged can tell a real theme switch from
        // other changes.
        lastNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (savedInstanceState != null) {
            // 从onSaveInstanceState里面恢复参数
            Bundle restoredState = savedInstanceState.getBundle(TAG_SAVED_STATE);
            if (restoredState != null) {
                savedState = restoredState;
            }
        }
        viewModel = initViewModel();
        // initArgs runs before the binding exists, so it must not touch views.
        initArgs(getIntent(), savedInstanceState);
        binding = getBinding();
        rootView = binding.getRoot();
        setContentView(rootView);
        // Registered once the views exist: a sticky event is delivered during register, and its
        // subscriber may touch them.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }

        initImmersionBar();

        if (viewModel != null) {
            viewModel.getToastEvent().observe(this, toastEventBean -> {
                if (toastEventBean != null) {
                    MethodUtils.showToast(toastEventBean.getContentIfNotHandled());
                    if (toastEventBean.isClose()) {
                        // Waits 1500 ms so the toast can be seen, and skips finish if the activity
                        // is already finishing or destroyed.
                        rootView.postDelayed(() -> {
                            if (!isFinishing() && !isDestroyed()) {
                                finish();
                            }
                        }, 1500);
                    }
                }
            });
        }
        initView();
        initData();
        initListener();
    }

    private final String TAG_SAVED_STATE = "base_saved_state";

    @Override
    protected void onDestroy() {
        // Must mirror the register call in onCreate, so useEventBus has to return the same value
        // both times.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mBannerView != null) {
            mBannerView.destroy();
            mBannerView = null;
        }
        super.onDestroy();
    }

    /**
     * 沉浸式状态栏
     */
    public void initImmersionBar() {
        MethodUtils.statusBarImmersive(this, !MethodUtils.checkNightMode(this));
    }

    private int lastNightMode;

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Save the state by putting it into the outState bundle
        outState.putBundle(TAG_SAVED_STATE, savedState);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int currentNightMode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // Recreates only when the night bits really changed and the stored mode follows the
        // system.
        if (currentNightMode != lastNightMode) {
            //  如果在跟随系统的情况下切换了深色主题，则重绘Activity即可实现深色主题
            lastNightMode = currentNightMode;
            //  跟随系统显示模式
            int uiModeScheduleStatus = MMKVStorageUtils.getInt("uiMode", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            if (uiModeScheduleStatus == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
                recreate();
            }
        }
    }

    /**
     * 初始化参数
     *
     * @param intent intent
     */
    protected abstract void initArgs(Intent intent, Bundle savedInstanceState);

    /**
     * 是否使用事件总线
     *
     * @return true 使用，默认false
     */
    protected boolean useEventBus() {
        return false;
    }

    /**
     * 获取ViewBinding
     *
     * @return V
     */
    protected abstract V getBinding();

    /**
     * 初始化ViewModel
     *
     * @return VM  ViewModel
     */
    protected abstract VM initViewModel();

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化Listener
     */
    protected abstract void initListener();
}
