/*
 * Menu screen with a back button and three rows that open MultiSystemPrepareActivity,
 * MultiSystemStartActivity and MultiSystemExpandMenuActivity, the last being the expand menu
 * screen with its own sub-rows. It takes no arguments, sets up no views and loads no data.
 */
package com.example.ourom.activity;

import android.content.Intent;
import android.os.Bundle;

import com.base.common.base.BaseActivity;
import com.base.common.base.BaseViewModel;
import com.example.ourom.databinding.ActivityMultiSystemMakeBinding;

public class MultiSystemMakeActivity extends BaseActivity<ActivityMultiSystemMakeBinding, BaseViewModel> {

    @Override
    protected void initArgs(Intent intent, Bundle bundle) {

    }

    @Override
    protected ActivityMultiSystemMakeBinding getBinding() {
        return ActivityMultiSystemMakeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(view -> finish());
        binding.clPrepare.setOnClickListener(view -> startActivity(new Intent(mContext, MultiSystemPrepareActivity.class)));
        binding.clStart.setOnClickListener(view -> startActivity(new Intent(mContext, MultiSystemStartActivity.class)));
        // Leads to a second menu level rather than a task screen.
        binding.clExpand.setOnClickListener(view -> startActivity(new Intent(mContext, MultiSystemExpandMenuActivity.class)));
    }

    /**
     * Returns null because no code here reads viewModel.
     */
    @Override
    protected BaseViewModel initViewModel() {
        return null;
    }
}
