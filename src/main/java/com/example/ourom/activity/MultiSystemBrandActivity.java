/*
 * Shows device brand groups fetched through MultiSystemBrandActivityViewModel and filters them by
 * a search keyword. A tapped brand starts the intent built by buildPartitionMakeIntent, and the
 * repair card starts the intent from buildRepairIntent. Fetched data is copied into allBrandItems,
 * and both a new fetch and a new keyword run the filter again, so they can arrive in either order.
 * Separately, when sectorsInfoAllMapSuccessful reports a value that utils accepts, the current
 * device is submitted through the view model.
 */
package com.example.ourom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.ViewModelProvider;

import com.base.common.base.BaseActivity;
import com.base.common.bean.ApiV1DeviceGroupIdsBean;
import com.base.common.utils.MutableLiveDataConstants;
import com.example.ourom.adapter.MultiSystemBrandAdapter;
import com.example.ourom.databinding.ActivityMultiSystemBrandBinding;
import com.example.ourom.utils.MultiSystemBrandActivityUtils;
import com.example.ourom.viewmodel.MultiSystemBrandActivityViewModel;

import java.util.List;

/**
 * MultiSystemBrandActivity
 * 设备品牌选择页
 */
public class MultiSystemBrandActivity extends BaseActivity<ActivityMultiSystemBrandBinding, MultiSystemBrandActivityViewModel> {

    private MultiSystemBrandAdapter adapter;
    /**
     * Null until the first fetch arrives; the keyword observer can call filterBrandItems before
     * then while this is still null.
     */
    private List<ApiV1DeviceGroupIdsBean.Data> allBrandItems;
    private MultiSystemBrandActivityUtils utils;

    @Override
    protected ActivityMultiSystemBrandBinding getBinding() {
        return ActivityMultiSystemBrandBinding.inflate(getLayoutInflater());
    }

  @Override
    protected MultiSystemBrandActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(MultiSystemBrandActivityViewModel.class);
    }

    @Override
    protected void initView() {

        utils = new MultiSystemBrandActivityUtils(this);
        adapter = new MultiSystemBrandAdapter();
        utils.initBrandList(binding, adapter);

        viewModel.getApiV1DeviceGroupIdsLiveData().observe(this, dataList -> {
            allBrandItems = utils.copyBrandItems(dataList);
            // The filter runs again with the current keyword, so a search typed before the data
            // arrived still applies.
            utils.filterBrandItems(binding, adapter, allBrandItems, viewModel.getSearchKeywordLiveData().getValue());
        });

        viewModel.getSearchKeywordLiveData().observe(this, keyword -> utils.filterBrandItems(binding, adapter, allBrandItems, keyword));

        MutableLiveDataConstants.sectorsInfoAllMapSuccessful.observe(this, success -> {
            // The submit happens only when utils accepts the reported value, and it can repeat
            // each time the shared LiveData emits while this screen is active.
            if (utils.shouldSubmitCurrentDevice(success)) {
                viewModel.apiV1DeviceSubmit(utils.buildSubmitDto());
            }
        });
    }

    @Override
    protected void initData() {
        viewModel.apiV1DeviceGroupIds();
    }

    @Override
    protected void initListener() {

        binding.ivBack.setOnClickListener(v -> finish());

        binding.clSearch.setOnClickListener(v -> binding.tvSearchHint.requestFocus());

        // Each edit is pushed into the view model, and its keyword observer above filters the list
        // again; a null Editable becomes an empty keyword.
        binding.tvSearchHint.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                viewModel.setSearchKeyword(s == null ? "" : s.toString());
            }
        });

        binding.clRepairCard.setOnClickListener(v -> startActivity(utils.buildRepairIntent()));

        // getItem reads from the adapter's current list, which may be filtered.
        adapter.setOnItemClickListener((a, view, position) -> startActivity(utils.buildPartitionMakeIntent(adapter.getItem(position))));
    }

    @Override
    protected void initArgs(Intent intent, Bundle savedInstanceState) {

    }
}
