/*
 * Hosts the main tabbed screen behind a disclaimer gate: the disclaimer panel is shown and no
 * pages load until the user agrees once. The agreement is saved in MMKV under
 * MainActivity_disclaimer, so on later launches initData loads straight away. The selected tab is
 * held in MainActivityViewModel; tab clicks and ViewPager2 swipes both write it, and its LiveData
 * makes MainActivityUtils update the tab UI. A fragment result under FRAGMENT_RESULT_SWITCH_LOADED
 * schedules hiding of the empty page, and a sticky SwitchSystemErrorBean event shows its message
 * and then closes the activity.
 */
package com.example.ourom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.base.common.base.BaseActivity;
import com.base.common.bean.SwitchSystemErrorBean;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MMKVStorageUtils;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.ThreadUtils;
import com.example.ourom.adapter.MainPagerAdapter;
import com.example.ourom.databinding.ActivityMainBinding;
import com.example.ourom.dialog.PowerActionDialog;
import com.example.ourom.utils.MainActivityUtils;
import com.example.ourom.viewmodel.MainActivityViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainActivityViewModel> {


    /**
     * Fragment result key; any result posted under it schedules hiding of the empty page.
     */
    public static final String FRAGMENT_RESULT_SWITCH_LOADED = "MainActivity_switch_loaded";
    private MainActivityUtils utils;

    /**
     * Kept in a field so the same instance can be removed from rootView before it is posted again,
     * and in onDestroy.
     */
    private final Runnable hideEmptyPageRunnable = () -> {
        utils.hideEmptyPage(binding);
    };

    /**
     * Swipes report the new page to the view model, so swipes and tab clicks share a single tab
     * index.
     */
    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            viewModel.setTabIndex(position);
        }
    };

    @Override
    protected ActivityMainBinding getBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected MainActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(MainActivityViewModel.class);
    }

    @Override
    protected void initView() {
        utils = new MainActivityUtils();
        utils.initDisclaimerView(binding, this);

        // Tab index changes from both swipes and clicks arrive here, and utils updates the tab UI
        // from them.
        viewModel.getTabIndexLiveData().observe(this, tabIndex -> {
            utils.updateCurrentTab(tabIndex, binding, this);
        });

        viewModel.getDisclaimerAgreeLiveData().observe(this, agreed -> {
            utils.updateDisclaimerAgreeState(agreed, binding);
        });

        // When the flag is false the icon is made INVISIBLE rather than GONE, so it still takes up
        // its space in the layout.
        binding.ivUpdate.setVisibility(DataConstants.isIsRannki()? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void initData() {

        // If the user agreed on an earlier launch, the disclaimer is skipped and loading starts at
        // once; otherwise the panel is shown and loading waits for the confirm button.
        if (MMKVStorageUtils.getBoolean("MainActivity_disclaimer", false)) {
            load();
        } else {
            binding.flDisclaimer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {

        binding.ivUpdate.setOnClickListener(v -> {

        });


        binding.ivSettings.setOnClickListener(v -> SettingsActivity.start(MainActivity.this));

        binding.ivPower.setOnClickListener(v -> PowerActionDialog.newInstance().show(getSupportFragmentManager()));

        binding.llTabMenu.setOnClickListener(v -> viewModel.setTabIndex(MainPagerAdapter.TAB_MENU));
        binding.llTabSwitch.setOnClickListener(v -> viewModel.setTabIndex(MainPagerAdapter.TAB_SWITCH));
        binding.llTabPreview.setOnClickListener(v -> viewModel.setTabIndex(MainPagerAdapter.TAB_PREVIEW));

        binding.tvDisclaimerCancel.setOnClickListener(v -> finish());
        // The row click toggles the agree state and the checkbox listener sets it directly; both
        // write to the view model, whose LiveData updates the disclaimer UI.
        binding.llDisclaimerAgree.setOnClickListener(v -> viewModel.toggleDisclaimerAgree());
        binding.cbDisclaimerAgree.setOnCheckedChangeListener((buttonView, isChecked) -> viewModel.setDisclaimerAgree(isChecked));
        binding.tvDisclaimerConfirm.setOnClickListener(v -> {

            // Confirm does nothing until the agree state is set.
            if (!viewModel.isDisclaimerAgree()) {
                return;
            }
            // Saved before initAppData and load, so the next launch takes the direct load path in
            // initData.
            MMKVStorageUtils.put("MainActivity_disclaimer", true);
            DataConstants.initAppData();
            load();
        });

        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);

        getSupportFragmentManager().setFragmentResultListener(FRAGMENT_RESULT_SWITCH_LOADED, this, (key, bundle) -> {
            scheduleHideEmptyPage();
        });
    }

    @Override
    protected void initArgs(Intent intent, Bundle savedInstanceState) {

    }

    /**
     * Debounces the hide: each result cancels a pending hide and restarts the 500 ms delay.
     * Several results in quick succession therefore hide the page once, 500 ms after the last one.
     */
    private void scheduleHideEmptyPage() {
        rootView.removeCallbacks(hideEmptyPageRunnable);
        rootView.postDelayed(hideEmptyPageRunnable, 500L);
    }


    private void load(){
        //初始化数据

        ThreadUtils.execute(() -> {
            // Runs off the UI thread and its return value is discarded; afterwards the pages are
            // built on the UI thread for the view model's current tab.
            DataConstants.isIsRoot();
            ThreadUtils.runOnUiThread(() -> {
                utils.initPage(binding, this, viewModel.getCurrentTabIndex());
            });
        });
    }


    @Override
    protected void onDestroy() {
        // Pending hide runnables and the hide animation are cancelled before the binding is
        // released, and the page callback is unregistered before super.onDestroy.
        rootView.removeCallbacks(hideEmptyPageRunnable);
        utils.cancelHideEmptyPageAnimation(binding);
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        super.onDestroy();
    }

    @Override
    protected boolean useEventBus() {
        // Returning true opts this activity into EventBus delivery for the subscriber below.
        return true;
    }


    /**
     * Because the subscription is sticky, an error posted before this activity registered is still
     * delivered. The handler shows the message, closes the activity after 4000 ms, and removes the
     * sticky event so a later instance does not receive it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBusSwitchSystemErrorBean(SwitchSystemErrorBean bean) {
        MethodUtils.showSnackbar(bean.getMessage());
        rootView.postDelayed(this::finish, 4 * 1000);
        EventBus.getDefault().removeStickyEvent(SwitchSystemErrorBean.class);
    }
}
