/*
 * Hosts the user and system component pages in a ViewPager2 with tabs, plus one search box that
 * filters whichever page is current. Both a text edit and a page change call filterCurrentPage,
 * which passes the whole search text to the current page's fragment. A query typed on one tab is
 * therefore applied again when the other tab is selected. The page-change callback is kept in a
 * field so that onDestroy can unregister it.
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
import com.example.ourom.adapter.ComponentActivityPagerAdapter;
import com.example.ourom.databinding.ActivityComponentActivityListBinding;
import com.example.ourom.fragment.ComponentActivityListFragment;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * 组件 → 活动列表。
 * 使用 {@link com.example.ourom.fragment.ComponentActivityListFragment} 与 ViewPager2 分页：
 * <ul>
 *   <li>Tab0：用户组件</li>
 *   <li>Tab1：系统组件</li>
 * </ul>
 */
public class ComponentActivityListActivity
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
        ComponentActivityPagerAdapter adapter = new ComponentActivityPagerAdapter(this);
        binding.viewPager.setAdapter(adapter);
        // Keeps one neighbouring page alive, so the fragment for a newly selected tab usually
        // already exists when filterCurrentPage looks it up.
        binding.viewPager.setOffscreenPageLimit(1);

        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            // Only TAB_USER gets the user label; any other position is labelled as system.
            if (position == ComponentActivityPagerAdapter.TAB_USER) {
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
                // Filters after every edit with the complete current text, including an empty
                // string once the box is cleared.
                filterCurrentPage();
            }
        });

        // 切 tab 时，把当前查询串也应用到新页
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                filterCurrentPage();
            }
        };
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
    }

    @Override
    protected BaseViewModel initViewModel() {
        // This screen uses no view model of its own.
        return null;
    }

    /**
     * The tag lookup finds the page only if its item id equals its position, as with
     * FragmentStateAdapter's default getItemId. For position 1 the tag is "f1".
     */
    private void filterCurrentPage() {
        // FragmentStateAdapter 内部用 "f" + itemId 作为 fragment tag
        Fragment fragment = getSupportFragmentManager()
                .findFragmentByTag("f" + binding.viewPager.getCurrentItem());
        // A page that has not been created yet gives null here, and the instanceof check then
        // skips filtering.
        if (fragment instanceof ComponentActivityListFragment) {
            ((ComponentActivityListFragment) fragment).filterByKeyword(
                    binding.etSearch.getText().toString());
        }
    }

    @Override
    protected void onDestroy() {
        if (pageChangeCallback != null) {
            // The callback is unregistered before super.onDestroy() so the pager stops holding
            // this activity's listener. The null check covers the case where initListener never
            // ran.
            binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        super.onDestroy();
    }
}
