/*
 * Shows one app's service components, identified by the package name and label passed in the
 * launching intent, and lets the user search them and switch each one on or off. The view model
 * loads the components and performs the toggles; each loaded list is copied into allComponents,
 * and every search edit or reload filters that copy into the adapter. A toggle result sets the
 * bean's enabled flag to the actual outcome and rebinds its row. Any successful toggle makes this
 * page return RESULT_OK with the package name, set at once and again in finish.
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
import com.example.ourom.viewmodel.ServiceComponentDetailActivityViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 单应用服务组件详情页。
 */
public class ServiceComponentDetailActivity extends BaseActivity<ActivityActivityComponentDetailBinding, ServiceComponentDetailActivityViewModel> {

    /**
     * Key for both the incoming package name and the package name returned to the caller in the
     * result.
     */
    public static final String EXTRA_PACKAGE_NAME = "extra_package_name";
    public static final String EXTRA_APP_NAME = "extra_app_name";

    /**
     * Unfiltered copy of the last loaded list; the search filter always starts from here, not from
     * what the adapter currently shows.
     */
    private final List<ActivityComponentBean> allComponents = new ArrayList<>();
    private ActivityComponentAdapter adapter;
    private String packageName;
    private String appName;
    /** 标记组件状态是否发生过本地变更(开关成功)，finish 时回传给调用方。 */
    private boolean componentChanged;

    @Override
    protected ActivityActivityComponentDetailBinding getBinding() {
        return ActivityActivityComponentDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ServiceComponentDetailActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(ServiceComponentDetailActivityViewModel.class);
    }

    @Override
    protected void initArgs(Intent intent, Bundle savedState) {
        packageName = intent.getStringExtra(EXTRA_PACKAGE_NAME);
        appName = intent.getStringExtra(EXTRA_APP_NAME);
    }

    @Override
    protected void initView() {
        adapter = new ActivityComponentAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // With no app name, the generic search title is used instead.
        binding.tvTitle.setText(TextUtils.isEmpty(appName)
                ? getString(R.string.component_service_detail_search_title)
                : appName);
        binding.etSearch.setHint(R.string.component_service_detail_search_hint);
        bindAppIcon();

        viewModel.getLoadingLiveData().observe(this, isLoading -> {
            // A null value counts as not loading, so the list is shown.
            boolean loading = Boolean.TRUE.equals(isLoading);
            binding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
            binding.recyclerView.setVisibility(loading ? View.GONE : View.VISIBLE);
        });

        viewModel.getComponentListLiveData().observe(this, list -> {
            allComponents.clear();
            if (list != null) {
                allComponents.addAll(list);
            }
            // Re-filtering on each load keeps any search text already typed applied to the new
            // list.
            filterCurrentList();
        });

        viewModel.getToggleResultLiveData().observe(this, result -> {
            if (result == null || result.getComponent() == null) {
                return;
            }
            ActivityComponentBean component = result.getComponent();
            // The bean ends in the state the toggle reached: the target on success, its opposite
            // on failure, e.g. a failed attempt to disable leaves it enabled and the row switches
            // back.
            component.setEnabled(result.isSuccess() ? result.isTargetEnabled() : !result.isTargetEnabled());
            if (!result.isSuccess()) {
                MethodUtils.showSnackbar(getString(R.string.component_service_detail_toggle_failed));
            } else {
                // 记录组件状态变更,并回传包名给调用方
                componentChanged = true;
                Intent resultData = new Intent();
                resultData.putExtra(EXTRA_PACKAGE_NAME, packageName);
                // The result is set as soon as a toggle succeeds, and finish sets the same result
                // again from componentChanged.
                setResult(RESULT_OK, resultData);
            }
            // Rebinding is needed in both branches, since the row's switch may show a state that
            // differs from the bean.
            adapter.notifyComponentChanged(component);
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
                filterCurrentList();
            }
        });
        // The adapter reports the requested state only; the bean is changed later, when the view
        // model publishes a toggle result.
        adapter.setOnComponentCheckedChangeListener((component, checked) -> {
            // 未授予 ROOT 权限时阻止开关操作,回滚 RecyclerView 中的开关显示状态
            if (!DataConstants.isIsRoot()) {
                MethodUtils.showSnackbar(getString(R.string.main_disclaimer_item1));
                adapter.notifyComponentChanged(component);
                return;
            }
            viewModel.setComponentEnabled(packageName, component, checked);
        });
    }

    /**
     * 加载并绑定当前应用图标，失败时隐藏图标。
     */
    private void bindAppIcon() {
        // A missing package name or a package the PackageManager cannot find hides the icon
        // instead of leaving an empty image.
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
        // Filtering always runs over allComponents with the current search text, so clearing the
        // text shows the full list again.
        List<ActivityComponentBean> filtered = viewModel.filterComponents(allComponents, binding.etSearch.getText().toString());
        // A fresh ArrayList is handed over so the adapter never holds allComponents itself, which
        // is cleared and refilled on each load.
        adapter.submitList(new ArrayList<>(filtered));
    }

    /**
     * 退出详情页时若组件状态发生过变更，回传 RESULT_OK 和包名。
     * 无本地变更时保持默认结果。
     */
    @Override
    public void finish() {
        // Only after a successful toggle is the result overwritten; otherwise any result set
        // earlier stays.
        if (componentChanged) {
            Intent resultData = new Intent();
            resultData.putExtra(EXTRA_PACKAGE_NAME, packageName);
            setResult(RESULT_OK, resultData);
        }
        super.finish();
    }
}
