/*
 * Menu screen with a back button and three rows, each opening its own screen:
 * MultiSystemThirdRecPatchActivity, MultiSystemOfficialRecPatchActivity and
 * MultiSystemExpandActivity. It takes no arguments, sets up no views and loads no data, so only
 * initListener does any work.
 */
package com.example.ourom.activity;

import android.content.Intent;
import android.os.Bundle;

import com.base.common.base.BaseActivity;
import com.base.common.base.BaseViewModel;
import com.example.ourom.databinding.ActivityMultiSystemExpandMenuBinding;

public class MultiSystemExpandMenuActivity extends BaseActivity<ActivityMultiSystemExpandMenuBinding, BaseViewModel> {

    @Override
    protected void initArgs(Intent intent, Bundle bundle) {

    }

    @Override
    protected ActivityMultiSystemExpandMenuBinding getBinding() {
        return ActivityMultiSystemExpandMenuBinding.inflate(getLayoutInflater());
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
        binding.clThirdRecPatch.setOnClickListener(view -> startActivity(new Intent(mContext, MultiSystemThirdRecPatchActivity.class)));
        binding.clOfficialRecPatch.setOnClickListener(view -> startActivity(new Intent(mContext, MultiSystemOfficialRecPatchActivity.class)));
        // The clVirtualSd row opens MultiSystemExpandActivity, not a screen named after the row.
        binding.clVirtualSd.setOnClickListener(view -> startActivity(new Intent(mContext, MultiSystemExpandActivity.class)));
    }

    /**
     * Returns null because no code here reads viewModel.
     */
    @Override
    protected BaseViewModel initViewModel() {
        return null;
    }
}
