/*
 * Lists device groups from a view model in a two-column grid, filters them locally as the user
 * types, and reports the tapped group's id to the parent fragment manager. The observer registered
 * in initView feeds updateBrandItems, which refills the unfiltered cache and reapplies the current
 * search text. filterBrandItems builds every list the adapter receives from that cache. initData
 * requests data only when the LiveData holds no value yet, so a recreated view reuses the loaded
 * list.
 */
package com.example.ourom.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.common.base.BaseDialogFragment;
import com.base.common.bean.ApiV1DeviceGroupIdsBean;
import com.example.ourom.adapter.MultiSystemBrandSelectAdapter;
import com.example.ourom.databinding.DialogMultiSystemBrandSelectBinding;
import com.example.ourom.viewmodel.MultiSystemBrandSelectDialogViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MultiSystemBrandSelectDialog extends BaseDialogFragment<DialogMultiSystemBrandSelectBinding, MultiSystemBrandSelectDialogViewModel> {

    /**
     * Callers listen on the parent fragment manager under this request key and read the int stored
     * under KEY_SELECTED_GROUP_ID.
     */
    public static final String FRAGMENT_RESULT_BRAND_SELECT = "MultiSystemBrandSelectDialog_result";
    public static final String KEY_SELECTED_GROUP_ID = "selected_group_id";

    private MultiSystemBrandSelectAdapter adapter;
    /**
     * Full, unfiltered copy of the latest server list. The adapter always gets a new list, so
     * filtering never changes this cache.
     */
    private final ArrayList<ApiV1DeviceGroupIdsBean.Data> allBrandItems = new ArrayList<>();

    public static MultiSystemBrandSelectDialog newInstance() {
        return new MultiSystemBrandSelectDialog();
    }

    @Override
    protected void initArgs(Bundle arguments, Bundle savedInstanceState) {
    }

    @Override
    protected DialogMultiSystemBrandSelectBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogMultiSystemBrandSelectBinding.inflate(inflater, container, false);
    }

    @Override
    protected MultiSystemBrandSelectDialogViewModel initViewModel() {
        return new ViewModelProvider(this).get(MultiSystemBrandSelectDialogViewModel.class);
    }

    @Override
    protected void initView() {
        adapter = new MultiSystemBrandSelectAdapter();
        binding.rvBrand.setLayoutManager(new GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false));
        binding.rvBrand.setAdapter(adapter);

        viewModel.getApiV1DeviceGroupIdsLiveData().observe(getViewLifecycleOwner(), this::updateBrandItems);
    }

    @Override
    protected void initData() {
        if (viewModel.getApiV1DeviceGroupIdsLiveData().getValue() == null) {
            viewModel.apiV1DeviceGroupIds();
        }
    }

    @Override
    protected void initListener() {
        // A tap on the backdrop closes the dialog. The empty listener on clContent consumes taps
        // inside the panel so they don't reach the root.
        binding.getRoot().setOnClickListener(v -> dismiss());
        binding.clContent.setOnClickListener(v -> {
        });
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.clSearch.setOnClickListener(v -> binding.etSearch.requestFocus());
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filterBrandItems(s == null ? "" : s.toString());
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ApiV1DeviceGroupIdsBean.Data item = this.adapter.getItem(position);
            // Groups without an id are ignored, and the dialog stays open. Otherwise the Integer
            // id is unboxed into the result Bundle.
            if (item.getGroupId() == null) {
                return;
            }
            Bundle result = new Bundle();
            result.putInt(KEY_SELECTED_GROUP_ID, item.getGroupId());
            getParentFragmentManager().setFragmentResult(FRAGMENT_RESULT_BRAND_SELECT, result);
            dismiss();
        });
    }

    private void updateBrandItems(List<ApiV1DeviceGroupIdsBean.Data> items) {
        allBrandItems.clear();
        if (items != null) {
            allBrandItems.addAll(items);
        }
        // Reapplies the current search text, so a list that arrives after the user has typed is
        // shown already filtered.
        filterBrandItems(binding.etSearch.getText().toString());
    }

    private void filterBrandItems(String keyword) {
        // The keyword is trimmed and lowercased with Locale.ROOT; for example, "  Ab " becomes
        // "ab". A blank keyword shows a copy of the whole cache, including any null entries.
        String normalizedKeyword = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        if (TextUtils.isEmpty(normalizedKeyword)) {
            adapter.submitList(new ArrayList<>(allBrandItems));
            return;
        }

        ArrayList<ApiV1DeviceGroupIdsBean.Data> filteredItems = new ArrayList<>();
        for (ApiV1DeviceGroupIdsBean.Data item : allBrandItems) {
            if (item == null) {
                continue;
            }
            String name = item.getManufacturerName();
            String logo = item.getLogo();
            // Case-insensitive substring match on either the manufacturer name or the logo string.
            // With "ab", a name of "Cabinet" matches. Null or empty fields never match.
            boolean nameMatch = !TextUtils.isEmpty(name) && name.toLowerCase(Locale.ROOT).contains(normalizedKeyword);
            boolean logoMatch = !TextUtils.isEmpty(logo) && logo.toLowerCase(Locale.ROOT).contains(normalizedKeyword);
            if (nameMatch || logoMatch) {
                filteredItems.add(item);
            }
        }
        adapter.submitList(filteredItems);
    }
}
