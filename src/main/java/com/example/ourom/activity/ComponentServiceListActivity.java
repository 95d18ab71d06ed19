/*
 * Service counterpart of ComponentActivityListActivity. It uses the same binding, pager setup, tab
 * labels and search flow, but with ComponentServicePagerAdapter and ComponentServiceListFragment.
 * Typing or switching tabs calls filterCurrentPage, which finds the current page's fragment by its
 * "f" plus position tag and hands it the whole query. The callback field lets onDestroy unregister
 * the page listener.
 */
package com.example.ourom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.base.common.base.BaseActivity;
import com.base.common.base.BaseViewModel;
import com.example.ourom.R;
import com.example.ourom.adapter.ComponentServicePagerAdapter;
import com.example.ourom.databinding.ActivityComponentActivityListBinding;
import com.example.ourom.fragment.ComponentServiceListFragment;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * 组件 → 服务列表。
 * 使用 {@link com.example.ourom.fragment.ComponentServiceListFragment} 与活动列表同款 ViewPager2 模式：
 * <ul>
 *   <li>Tab0：用户组件</li>
 *   <li>Tab1：系统组件</li>
 * </ul>
 * 布局与搜索框沿用 {@link ComponentActivityListActivity}，仅标题与搜索 hint 不同。
 */
public class ComponentServiceListActivity
        extends BaseActivity<ActivityComponentActivityListBinding, BaseViewModel> {

    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    @Override
    protected ActivityComponentActivityListBinding getBinding() {
        return ActivityComponentActivityListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initArgs(Intent intent, Bundle state) {
    }

    @Override
    protected void initView() {
        // 复用同布局，把标题与搜索 hint 改为服务语义
        binding.tvTitle.setText(R.string.component_service_list_title);
        binding.etSearch.setHint(R.string.component_service_list_search_hint);

        ComponentServicePagerAdapter adapter = new ComponentServicePagerAdapter(this);
        binding.viewPager.setAdapter(adapter);
        // With one page kept on each side of the current one, the neighbouring tab's fragment
        // usually exists before it is selected, so filtering can reach it.
        binding.viewPager.setOffscreenPageLimit(1);

        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            // Only TAB_USER is labelled as user; every other position is labelled as system.
            if (position == ComponentServicePagerAdapter.TAB_USER) {
                tab.setText(getString(R.string.app_manager_tab_user));
            } else {
                tab.setText(getString(R.string.app_manager_tab_system));
            }
        }).attach();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit refilters only the visible page. The other page receives the text when
                // it becomes current.
                filterCurrentPage();
            }
        });

        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Selecting a page reapplies the current query to it, so both tabs end up filtered
                // by the same text.
                filterCurrentPage();
            }
        };
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
    }

    @Override
    protected BaseViewModel initViewModel() {
        // No view model is needed, because the page fragments hold the list data.
        return null;
    }

    private void filterCurrentPage() {
        // The lookup relies on each page's item id equalling its position; a page that is not yet
        // created yields null.
        Fragment fragment = getSupportFragmentManager()
                .findFragmentByTag("f" + binding.viewPager.getCurrentItem());
        // Only a ComponentServiceListFragment receives the keyword; a null result or any other
        // fragment type is skipped.
        if (fragment instanceof ComponentServiceListFragment) {
            ((ComponentServiceListFragment) fragment).filterByKeyword(
                    binding.etSearch.getText().toString());
        }
    }

    @Override
    protected void onDestroy() {
        if (pageChangeCallback != null) {
            // The callback is removed before super.onDestroy(); it stays null if initListener
            // never ran.
            binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        super.onDestroy();
    }
}
