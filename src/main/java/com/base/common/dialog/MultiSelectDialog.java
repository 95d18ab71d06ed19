/*
 * Presents a searchable list of strings for picking one or several, and returns the picked strings
 * through the Fragment Result API. newInstance packs the title, items, single-select flag and
 * initial checks, one byte per item, into arguments; initArgs unpacks them into arrays of equal
 * length, and initView hands them to MultiSelectAdapter. Search text filters the adapter, and in
 * multi-select mode the select-all row acts on the filtered rows. Confirm posts the adapter's
 * selected strings under FRAGMENT_RESULT_KEY on the parent FragmentManager before dismissing.
 */
package com.base.common.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.common.R;
import com.base.common.adapter.MultiSelectAdapter;
import com.base.common.base.BaseDialogFragment;
import com.base.common.base.BaseViewModel;
import com.base.common.databinding.BaseCommonDialogMultiSelectBinding;
import com.base.common.utils.MethodUtils;

import java.util.List;

/**
 * 多选择弹框。
 *
 * <p>使用示例：
 * <pre>
 * // 1. 在页面（Fragment）中注册 FragmentResult 监听
 * getParentFragmentManager().setFragmentResultListener(
 *     MultiSelectDialog.FRAGMENT_RESULT_KEY, this,
 *     (key, bundle) -> {
 *         String[] selected = bundle.getStringArray(MultiSelectDialog.KEY_SELECTED);
 *         // 处理已选择的项
 *     });
 *
 * // 2. 显示对话框
 * String[] items = {"选项1", "选项2", "选项3"};
 * boolean[] checked = {true, false, true};
 * MultiSelectDialog dialog = MultiSelectDialog.newInstance("标题", items, checked);
 * dialog.show(getChildFragmentManager(), "MultiSelectDialog");
 * </pre>
 */
public class MultiSelectDialog extends BaseDialogFragment<BaseCommonDialogMultiSelectBinding, BaseViewModel> {

    /** FragmentResult Key（回调时使用） */
    public static final String FRAGMENT_RESULT_KEY = "MultiSelectDialog_result";
    /** Bundle Key：已选择的文本数组（String[]） */
    public static final String KEY_SELECTED = "selected";

    private static final String ARG_TITLE = "title";
    private static final String ARG_ITEMS = "items";
    private static final String ARG_CHECKED = "checked";
    private static final String ARG_SINGLE_SELECT = "single_select";

    private String title;
    private String[] items;
    private boolean[] checkedInit;
    private boolean singleSelect;

    /**
     * Created in initView and used by every listener and by updateSelectAllState, so it must be
     * set before any of them run.
     */
    private MultiSelectAdapter adapter;

    /**
     * 创建多选择弹框实例（多选模式）
     *
     * @param title       标题
     * @param items       可选文字数组
     * @param checkedInit 每项初始是否选中，长度需与 items 一致，可为 null 表示默认不选中
     */
    public static MultiSelectDialog newInstance(String title, String[] items, @Nullable boolean[] checkedInit) {
        // Same as the four-argument form with singleSelect false.
        return newInstance(title, items, checkedInit, false);
    }

    /**
     * 创建多选择弹框实例
     *
     * @param title        标题
     * @param items        可选文字数组
     * @param checkedInit  每项初始是否选中，长度需与 items 一致，可为 null 表示默认不选中
     * @param singleSelect 是否单选模式
     */
    public static MultiSelectDialog newInstance(String title, String[] items, @Nullable boolean[] checkedInit,
            boolean singleSelect) {
        MultiSelectDialog dialog = new MultiSelectDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putStringArray(ARG_ITEMS, items);
        args.putBoolean(ARG_SINGLE_SELECT, singleSelect);
        // Each flag is stored as one byte, 1 for checked and 0 otherwise; when checkedInit is null
        // nothing is stored and every item starts unchecked.
        if (checkedInit != null) {
            byte[] bytes = new byte[checkedInit.length];
            for (int i = 0; i < checkedInit.length; i++) {
                bytes[i] = checkedInit[i] ? (byte) 1 : (byte) 0;
            }
            args.putByteArray(ARG_CHECKED, bytes);
        }
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected BaseCommonDialogMultiSelectBinding getBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return BaseCommonDialogMultiSelectBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    protected void initArgs(@NonNull Bundle args, @Nullable Bundle savedInstanceState) {
        title = args.getString(ARG_TITLE, "");
        items = args.getStringArray(ARG_ITEMS);
        singleSelect = args.getBoolean(ARG_SINGLE_SELECT, false);
        // A missing item array becomes empty, so the list shows no rows.
        if (items == null) {
            items = new String[0];
        }
        byte[] checkedBytes = args.getByteArray(ARG_CHECKED);
        // checkedInit always has items.length entries: with 3 items and stored bytes {1, 0} it
        // becomes {true, false, false}, and bytes beyond the item count are dropped.
        checkedInit = new boolean[items.length];
        if (checkedBytes != null) {
            for (int i = 0; i < Math.min(checkedBytes.length, items.length); i++) {
                checkedInit[i] = checkedBytes[i] == 1;
            }
        }
    }

    @Override
    protected void initView() {
        binding.tvTitle.setText(title);
        adapter = new MultiSelectAdapter(items, checkedInit, singleSelect);
        binding.rvItems.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvItems.setAdapter(adapter);

        // 多选模式显示「全选」区域
        if (!singleSelect) {
            // Only multi-select mode makes the select-all row and its divider visible and syncs
            // its checkbox; single-select mode leaves them as the layout defines them.
            binding.llSelectAll.setVisibility(View.VISIBLE);
            binding.dividerSelectAll.setVisibility(View.VISIBLE);
            updateSelectAllState();
        }
    }

    @Override
    protected void initListener() {
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvConfirm.setOnClickListener(v -> {
            // An empty selection keeps the dialog open with a toast and posts no result; close and
            // cancel also dismiss without posting, so the caller hears only about confirmed,
            // non-empty picks.
            List<String> selected = adapter.getSelectedItems();
            if (selected.isEmpty()) {
                MethodUtils.showToast(getString(R.string.base_common_multi_select_dialog_empty));
                return;
            }
            Bundle result = new Bundle();
            result.putStringArray(KEY_SELECTED, selected.toArray(new String[0]));
            getParentFragmentManager().setFragmentResult(FRAGMENT_RESULT_KEY, result);
            dismiss();
        });

        // 搜索框文本变化监听
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The keyword is trimmed before filtering, so spaces alone count as an empty
                // search and the clear button stays hidden.
                String keyword = s.toString().trim();
                adapter.filter(keyword);
                // 有内容时显示清空按钮
                binding.ivSearchClear.setVisibility(keyword.isEmpty() ? View.GONE : View.VISIBLE);
                // Filtering changes which rows select-all covers, so the checkbox is recomputed
                // after each change.
                if (!singleSelect) {
                    updateSelectAllState();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 清空搜索
        binding.ivSearchClear.setOnClickListener(v -> binding.etSearch.setText(""));

        // 全选/取消全选（仅按当前筛选结果操作）
        if (!singleSelect) {
            // With a filter showing rows A and B, both selected, a tap clears both; if only A is
            // selected, the tap selects B as well.
            View.OnClickListener onSelectAllClick = v -> {
                if (adapter.isAllFilteredSelected()) {
                    adapter.deselectAll();
                } else {
                    adapter.selectAll();
                }
                updateSelectAllState();
            };
            // The label and the whole row share the one listener, so a tap on either toggles.
            binding.tvSelectAll.setOnClickListener(onSelectAllClick);
            binding.llSelectAll.setOnClickListener(onSelectAllClick);
        }
    }

    /**
     * 更新全选 CheckBox 状态和文本
     */
    private void updateSelectAllState() {
        // The count uses items.length, the full list, even while a search narrows the rows,
        // whereas the checkbox reflects only the filtered rows.
        binding.tvTotalCount.setText(getString(R.string.base_common_multi_select_all, items.length));
        binding.cbSelectAll.setChecked(adapter.isAllFilteredSelected());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BaseViewModel initViewModel() {
        return null;
    }

}
