package com.base.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.base.common.utils.MethodUtils;
import com.qq.e.ads.banner2.UnifiedBannerView;

import org.greenrobot.eventbus.EventBus;

/**
 * Base fragment. Args are read in onCreate, the binding is built in onCreateView, and init steps
 * run in onViewCreated.
 */
public abstract class BaseFragment<V extends ViewBinding, VM extends BaseViewModel> extends Fragment {

    public BaseFragment() {

    }

    public UnifiedBannerView mBannerView;
    protected V binding;                            // View Binding
    protected VM viewModel;                         // ViewModel
    protected View rootView;                        // 根View
    protected Bundle savedState = new Bundle();     // Bundle

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // 从onSaveInstanceState里面恢复参数
            Bundle restoredState = savedInstanceState.getBundle(TAG_SAVED_STATE);
            if (restoredState != null) {
                savedState = restoredState;
            }
        }
        // The view model is created before initArgs, so args can be passed to it; no view exists
        // yet.
        viewModel = initViewModel();
        // initArgs always gets a bundle, never null.
        initArgs(getArguments() == null ? new Bundle() : getArguments(), savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = getBinding(inflater, container);
        rootView = binding.getRoot();
        if (viewModel != null) {
            // Tied to the view lifecycle, so the observer is dropped with each view and added
            // again. It reads isAdded() so that each fragment has its own observer: a lambda that
            // captures nothing is one shared object, which LiveData refuses for a second owner
            // when fragments share their activity's view model.
            viewModel.getToastEvent().observe(getViewLifecycleOwner(), toastEventBean -> {
                if (toastEventBean != null && isAdded()) {
                    MethodUtils.showToast(toastEventBean.getContentIfNotHandled());
                }
            });
        }
        return rootView;
    }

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
     * @param inflater  inflater
     * @param container container
     * @return V
     */
    protected abstract V getBinding(LayoutInflater inflater, ViewGroup container);

    /**
     * 初始化ViewModel
     *
     * @return VM  ViewModel
     */
    protected abstract VM initViewModel();

    /**
     * 初始化参数
     *
     * @param arguments arguments
     */
    protected abstract void initArgs(Bundle arguments, Bundle savedInstanceState);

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

    @Override
    public void onDestroyView() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // A banner that subclasses assign is destroyed with the view, not with the fragment.
        if (mBannerView != null) {
            mBannerView.destroy();
            mBannerView = null;
        }
        // binding and rootView are null between onDestroyView and the next onCreateView.
        binding = null;
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Save the state by putting it into the outState bundle
        outState.putBundle(TAG_SAVED_STATE, savedState);
    }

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

    /**
     * Same key as the other base classes; each instance saves into its own bundle.
     */
    private final String TAG_SAVED_STATE = "base_saved_state";
}
