/*
 * Base for a searchable list of apps whose service components can be browsed; subclasses choose
 * system or user apps through isSystemAppPage. It reuses the activity list's layout binding and
 * adapter but uses the service view model. Tapping an app opens ServiceComponentDetailActivity for
 * a result. When that screen returns OK with a package name, the view model reloads that app, and
 * the fragment replaces it in allApps by package name before filtering the list again.
 */
package com.example.ourom.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.common.base.BaseFragment;
import com.example.ourom.activity.ServiceComponentDetailActivity;
import com.example.ourom.adapter.ComponentActivityAppAdapter;
import com.example.ourom.bean.ComponentAppBean;
import com.example.ourom.databinding.FragmentComponentActivityListBinding;
import com.example.ourom.viewmodel.ComponentServiceListActivityViewModel;

import java.util.ArrayList;
import java.util.List;

public abstract class ComponentServiceListFragment extends BaseFragment<FragmentComponentActivityListBinding, ComponentServiceListActivityViewModel> {

    private ComponentActivityAppAdapter adapter;
    private ActivityResultLauncher<Intent> detailLauncher;
    private String keyword = "";
    private boolean isSystemApp;
    /**
     * Final, so it is cleared and refilled in place rather than reassigned.
     */
    private final List<ComponentAppBean> allApps = new ArrayList<>();

    @Override
    protected FragmentComponentActivityListBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentComponentActivityListBinding.inflate(inflater, container, false);
    }

    @Override
    protected ComponentServiceListActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(ComponentServiceListActivityViewModel.class);
    }

    @Override
    protected void initArgs(@Nullable Bundle savedInstanceState, @Nullable Bundle arguments) {
        // The page kind comes from the subclass hook, not from the arguments. The result launcher
        // has to be registered before the fragment is started.
        isSystemApp = isSystemAppPage();
        detailLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only RESULT_OK with data reloads the returned package; a cancelled detail
                    // screen changes nothing.
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        String packageName = result.getData().getStringExtra("extra_package_name");
                        viewModel.loadApp(packageName);
                    }
                });
    }

    @Override
    protected void initView() {
        adapter = new ComponentActivityAppAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);

        // A null value counts as not loading, which shows the list.
        viewModel.getLoadingLiveData().observe(getViewLifecycleOwner(), loading -> {
            boolean isLoading = Boolean.TRUE.equals(loading);
            binding.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            binding.recyclerView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        });

        // Refills allApps, treating null as empty, then applies the stored keyword again.
        viewModel.getAppListLiveData().observe(getViewLifecycleOwner(), apps -> {
            allApps.clear();
            if (apps != null) {
                allApps.addAll(apps);
            }
            filterByKeyword(keyword);
        });

        // A single reloaded app replaces its entry instead of the whole list being reloaded.
        viewModel.getAppUpdateLiveData().observe(getViewLifecycleOwner(), app -> {
            if (app != null) {
                replaceApp(app);
            }
        });
    }

    @Override
    protected void initData() {
        viewModel.loadApps(isSystemApp);
    }

    @Override
    protected void initListener() {
        // The position indexes the displayed, filtered list. The package name sent here is the one
        // the detail screen returns.
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            ComponentAppBean app = adapter.getItem(position);
            Intent intent = new Intent(requireContext(), ServiceComponentDetailActivity.class);
            intent.putExtra("extra_package_name", app.getPackageName());
            intent.putExtra("extra_app_name", app.getAppName());
            detailLauncher.launch(intent);
        });
    }

    /**
     * Null counts as empty. The keyword is stored even before the adapter exists, so an early
     * search applies once the list arrives.
     */
    public void filterByKeyword(String query) {
        keyword = query != null ? query : "";
        if (adapter == null || viewModel == null) {
            return;
        }
        List<ComponentAppBean> filtered = viewModel.filterApps(allApps, keyword);
        adapter.submitList(new ArrayList<>(filtered));
    }

    /**
     * Replaces the first entry with the same package name and filters again; an app no longer in
     * allApps is ignored.
     */
    private void replaceApp(ComponentAppBean updatedApp) {
        for (int i = 0; i < allApps.size(); i++) {
            if (allApps.get(i).getPackageName().equals(updatedApp.getPackageName())) {
                allApps.set(i, updatedApp);
                filterByKeyword(keyword);
                return;
            }
        }
    }

    /**
     * Decides whether initData loads system apps (true) or user apps (false).
     */
    protected abstract boolean isSystemAppPage();
}
