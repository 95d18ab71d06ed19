/*
 * Menu of component types. The activity and service rows open their list screens, while the
 * receiver and provider rows only show a snackbar with the show96 string. All the wiring is done
 * in initListener, and the other setup hooks are empty.
 */
package com.example.ourom.activity;

import android.content.Intent;
import android.os.Bundle;

import com.base.common.base.BaseActivity;
import com.base.common.utils.MethodUtils;
import com.example.ourom.R;
import com.example.ourom.databinding.ActivityComponentManagerBinding;
import com.example.ourom.viewmodel.ComponentManagerActivityViewModel;

public class ComponentManagerActivity extends BaseActivity<ActivityComponentManagerBinding, ComponentManagerActivityViewModel> {

    @Override
    protected void initArgs(Intent intent, Bundle state) {
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());

        // These are plain explicit intents with no extras; both list screens leave initArgs empty
        // and read nothing from the intent.
        binding.clActivity.setOnClickListener(v -> startActivity(new Intent(this, ComponentActivityListActivity.class)));

        binding.clService.setOnClickListener(v -> startActivity(new Intent(this, ComponentServiceListActivity.class)));

        // The receiver and provider rows share one message and do not navigate anywhere.
        binding.clReceiver.setOnClickListener(v -> MethodUtils.showSnackbar(getResources().getString(R.string.show96)));

        binding.clProvider.setOnClickListener(v -> MethodUtils.showSnackbar(getResources().getString(R.string.show96)));
    }

    @Override
    protected ComponentManagerActivityViewModel initViewModel() {
        return new ComponentManagerActivityViewModel();
    }

    @Override
    protected ActivityComponentManagerBinding getBinding() {
        return ActivityComponentManagerBinding.inflate(getLayoutInflater());
    }
}
