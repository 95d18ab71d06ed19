/*
 * Lists the activity components of one package, with a search filter, and lets the user enable or
 * disable each one through the view model. The package and app name arrive as intent extras.
 * initData asks the view model to load the components into allComponents. Each load and each
 * search edit re-filters that full list into the adapter. Toggling requires root. Each toggle
 * result updates the component's enabled flag and redraws its row. A successful toggle makes
 * finish return RESULT_OK with the package name.
 */
package com.example.ourom.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.common.base.BaseActivity;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodUtils;
import com.example.ourom.R;
import com.example.ourom.adapter.ActivityComponentAdapter;
import com.example.ourom.bean.ActivityComponentBean;
import com.example.ourom.databinding.ActivityActivityComponentDetailBinding;
import com.example.ourom.viewmodel.ActivityComponentDetailActivityViewModel;

import java.util.ArrayList;
import java.util.List;

public class ActivityComponentDetailActivity extends BaseActivity<ActivityActivityComponentDetailBinding, ActivityComponentDetailActivityViewModel> {

    /**
     * Besides being an incoming argument, EXTRA_PACKAGE_NAME is also the key of the result intent.
     */
    public static final String EXTRA_PACKAGE_NAME = "extra_package_name";
    public static final String EXTRA_APP_NAME = "extra_app_name";

    /**
     * Unfiltered copy of the last loaded list. The filter always starts from it, so clearing the
     * query brings back every item.
     */
    private final List<ActivityComponentBean> allComponents = new ArrayList<>();
    private String packageName;
    private String appName;
    private ActivityComponentAdapter adapter;
    /**
     * Set after any successful toggle and never cleared, so finish reports RESULT_OK even if later
     * toggles fail.
     */
    private boolean componentChanged;

    @Override
    protected ActivityActivityComponentDetailBinding getBinding() {
        return ActivityActivityComponentDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ActivityComponentDetailActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(ActivityComponentDetailActivityViewModel.class);
    }

    @Override
    protected void initArgs(Intent intent, Bundle savedInstanceState) {
        packageName = intent.getStringExtra(EXTRA_PACKAGE_NAME);
        appName = intent.getStringExtra(EXTRA_APP_NAME);
    }

    @Override
    protected void initView() {
        adapter = new ActivityComponentAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // A generic title is used when no app name was passed.
        binding.tvTitle.setText(TextUtils.isEmpty(appName) ? getString(R.string.component_activity_detail_search_title) : appName);
        bindAppIcon();

        viewModel.getLoadingLiveData().observe(this, isLoading -> {
            // Boolean.TRUE.equals treats a null value as not loading.
            boolean loading = Boolean.TRUE.equals(isLoading);
            binding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
            binding.recyclerView.setVisibility(loading ? View.GONE : View.VISIBLE);
        });
        viewModel.getComponentListLiveData().observe(this, components -> {
            // Each load replaces the list rather than merging into it, and a null load gives an
            // empty list.
            allComponents.clear();
            if (components != null) {
                allComponents.addAll(components);
            }
            filterCurrentList();
        });
        viewModel.getToggleResultLiveData().observe(this, result -> {
            if (result == null || result.getComponent() == null) {
                return;
            }
            // On success the bean takes the requested state. On failure it takes the opposite of
            // the requested state.
            result.getComponent().setEnabled(result.isSuccess() ? result.isTargetEnabled() : !result.isTargetEnabled());
            if (!result.isSuccess()) {
                MethodUtils.showSnackbar(getString(R.string.component_activity_detail_toggle_failed));
            } else {
                componentChanged = true;
                Intent resultIntent = new Intent();
                resultIntent.putExtra(EXTRA_PACKAGE_NAME, packageName);
                // The result is set right away, and finish sets it again while componentChanged
                // stays true.
                setResult(RESULT_OK, resultIntent);
            }
            // The row is redrawn in both cases so its switch matches the bean.
            adapter.notifyComponentChanged(result.getComponent());
        });
    }

    @Override
    protected void initData() {
        viewModel.loadComponents(packageName);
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
                // Filtering runs after every edit against the full list, so deleting characters
                // widens the results again.
                filterCurrentList();
            }
        });
        adapter.setOnComponentCheckedChangeListener((component, shouldEnable) -> {
            // Without root, no request reaches the view model. Redrawing the row from its
            // unchanged bean puts the switch back.
            if (!DataConstants.isIsRoot()) {
                MethodUtils.showSnackbar(getString(R.string.main_disclaimer_item1));
                adapter.notifyComponentChanged(component);
                return;
            }
            viewModel.setComponentEnabled(packageName, component, shouldEnable);
        });
    }

    private void bindAppIcon() {
        // With no package name there is nothing to look up, so the icon is hidden.
        if (TextUtils.isEmpty(packageName)) {
            binding.ivAppIcon.setVisibility(View.GONE);
            return;
        }
        try {
            Drawable icon = getPackageManager().getApplicationIcon(packageName);
            binding.ivAppIcon.setImageDrawable(icon);
        } catch (PackageManager.NameNotFoundException e) {
            binding.ivAppIcon.setVisibility(View.GONE);
        }
    }

    private void filterCurrentList() {
        List<ActivityComponentBean> filteredList = viewModel.filterComponents(allComponents, binding.etSearch.getText().toString());
        // A fresh copy is submitted, so the adapter never holds the same list object that
        // filterComponents returned.
        adapter.submitList(new ArrayList<>(filteredList));
    }

    @Override
    public void finish() {
        // Only a screen where some toggle succeeded returns RESULT_OK; otherwise the result is
        // left as it was.
        if (componentChanged) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra(EXTRA_PACKAGE_NAME, packageName);
            setResult(RESULT_OK, resultIntent);
        }
        super.finish();
    }
}
