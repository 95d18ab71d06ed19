/*
 * Lets the user browse a directory for image files, tick any subset, and pass the ticked files on
 * to ImgUnpackTaskActivity. The view model owns the current path and the file list; this activity
 * observes its LiveData to refresh the list, the empty message, the path bar and the selection
 * summary, and drives it with loadFiles and navigateUp. The starting folder comes from saved
 * state, then MMKV, then the external storage root, and every non-empty path the view model
 * publishes is written back to both stores. Tapping the path bar opens the system tree picker at
 * the current folder and loads whatever folder it returns. Selection lives on the ImgFileBean
 * objects themselves, so handlers mutate and count those same instances.
 */
package com.example.ourom.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.common.base.BaseActivity;
import com.base.common.utils.MMKVStorageUtils;
import com.base.common.utils.MethodUtils;
import com.example.ourom.R;
import com.example.ourom.adapter.SelectImgFileAdapter;
import com.example.ourom.bean.ImgFileBean;
import com.example.ourom.bean.SelectedImgBean;
import com.example.ourom.databinding.ActivitySelectImgFileBinding;
import com.example.ourom.viewmodel.SelectImgFileActivityViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * img文件选择页面。<br />
 * 点击路径栏可通过SAF文件树选择器选择目录，
 * 在当前目录内通过文件列表和上级目录区域完成进入和返回，
 * 支持持久化当前路径确保进程重建后可恢复。
 */
public class SelectImgFileActivity extends BaseActivity<ActivitySelectImgFileBinding, SelectImgFileActivityViewModel> {

    /**
     * SavedState 当前路径键。
     */
    private static final String KEY_CURRENT_PATH = "current_path";

    /**
     * 选择文件列表。
     */
    private SelectImgFileAdapter adapter;

    /**
     * SAF 目录选择启动器。<br />
     * 使用 {@link ActivityResultContracts.OpenDocumentTree} 协议，
     * selectedUri 为用户授权的目录 URI。
     */
    private ActivityResultLauncher<Uri> pickDirLauncher;

    @Override
    protected ActivitySelectImgFileBinding getBinding() {
        return ActivitySelectImgFileBinding.inflate(getLayoutInflater());
    }

    @Override
    protected SelectImgFileActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(SelectImgFileActivityViewModel.class);
    }

    /**
     * The picker launcher is registered during setup because registerForActivityResult must be
     * called before the activity reaches the started state; initListener later only launches it.
     */
    @Override
    protected void initArgs(Intent intent, Bundle savedState) {
        // 注册 SAF 目录选择回调
        pickDirLauncher = registerForActivityResult(
                new ActivityResultContracts.OpenDocumentTree(),
                selectedUri -> {
                    // 用户取消选择时返回 null，无需处理，直接返回
                    if (selectedUri == null) {
                        return;
                    }

                    // 保留持久化读取权限，确保后续跨重启仍能访问
                    getContentResolver().takePersistableUriPermission(
                            selectedUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    // 将 SAF Uri 转换为绝对文件路径供 File API 操作
                    String absolutePath = MethodUtils.uriToAbsolutePath(selectedUri);
                    // 转换失败时无法加载目录
                    if (TextUtils.isEmpty(absolutePath)) {
                        return;
                    }

                    // 以用户选择的目录作为起始目录加载文件
                    viewModel.loadFiles(absolutePath);
                }
        );
    }

    @Override
    protected void initView() {
        adapter = new SelectImgFileAdapter();
        binding.rvFileList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvFileList.setAdapter(adapter);

        // 观察文件列表
        viewModel.getFileListLiveData().observe(this, fileList -> {
            // Each new list redraws the rows and then recomputes the empty state, the summary line
            // and the select-all box, so a folder change clears stale counts.
            adapter.submitList(fileList);
            // 判断列表是否为空
            boolean isEmpty = (fileList == null || fileList.isEmpty());
            // 空状态提示
            binding.tvEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            // 列表容器
            binding.rvFileList.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            // 全选区域(空列表时不显示)
            binding.clSelectAll.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            // 根据 selected 状态统计已选信息
            updateSelectedInfo(fileList);
            // 根据当前列表同步全选复选框状态
            updateSelectAllState(fileList);
        });

        // 无 Root 权限时更新空状态提示文本
        viewModel.getNoRootLiveData().observe(this, isNoRoot -> {
            // Boolean.TRUE.equals treats a null value like having root, so the normal empty text
            // shows until the view model reports no root.
            if (Boolean.TRUE.equals(isNoRoot)) {
                binding.tvEmpty.setText(getString(R.string.main_disclaimer_item1));
            } else {
                binding.tvEmpty.setText(getString(R.string.select_img_file_empty));
            }
        });

        // 观察当前路径变化，实时更新顶部路径栏显示
        viewModel.getCurrentPathLiveData().observe(this, path -> {
            binding.tvCurrentPath.setText(path);
            // 持久化当前路径到 SavedState + MMKV，确保进程重建后不丢失
            if (!TextUtils.isEmpty(path)) {
                // The same key is read back in initData, so a recreated activity reopens the last
                // folder; empty paths are skipped so they never overwrite a good saved one.
                savedState.putString(KEY_CURRENT_PATH, path);
                MMKVStorageUtils.put("SelectImgFileActivity_currentPath", path);
            }
        });

        // 文件选择状态变化时，刷新已选信息和全选状态
        adapter.setOnSelectionChangedListener(() -> {
            // The summary reads the view model's current list, which is correct only while the
            // adapter toggles those same bean objects.
            List<ImgFileBean> currentList = viewModel.getFileListLiveData().getValue();
            updateSelectedInfo(currentList);
            updateSelectAllState(currentList);
        });
    }

    @Override
    protected void initData() {
        // 优先恢复持久化的当前路径（SavedState > MMKV > SD 卡根路径）
        String savedPath = savedState.getString(KEY_CURRENT_PATH);
        // Empty values as well as missing ones fall through to the next source.
        if (TextUtils.isEmpty(savedPath)) {
            savedPath = MMKVStorageUtils.getString("SelectImgFileActivity_currentPath");
        }
        if (TextUtils.isEmpty(savedPath)) {
            // With nothing saved in either store, the external storage root is the start folder.
            savedPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        viewModel.loadFiles(savedPath);
    }

    @Override
    protected void initListener() {
        // 返回按钮
        binding.ivBack.setOnClickListener(v -> finish());

        // 点击上级目录区域导航到父目录
        binding.clParentDir.setOnClickListener(v -> viewModel.navigateUp());

        // 点击路径栏触发 SAF 目录选择器
        binding.clPathBar.setOnClickListener(v -> {
            String currentPath = viewModel.getCurrentPath();
            Uri initialUri = null;
            // 将当前绝对路径转换为相对路径，构建 SAF tree URI 作为初始目录
            if (!TextUtils.isEmpty(currentPath)) {
                String storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
                // A path equal to the storage root gives an empty relative part; otherwise the
                // root prefix is removed, e.g. with root /storage/emulated/0,
                // /storage/emulated/0/Download/img becomes Download/img.
                String relativePath = currentPath.equals(storageRoot)
                        ? "" : currentPath.replace(storageRoot + "/", "");
                // Uri.encode escapes the slashes too, so Download/img is appended after primary%3A
                // as Download%2Fimg, the document-id form the external storage provider uses for
                // the primary volume.
                initialUri = Uri.parse(
                        "content://com.android.externalstorage.documents/tree/primary%3A"
                                + Uri.encode(relativePath));
            }
            // initialUri stays null when the path is empty, and the picker then opens at its own
            // default location.
            pickDirLauncher.launch(initialUri);
        });

        // 全选/取消全选(点击复选框或全选文字均可切换)
        View.OnClickListener selectAllClickListener = v -> {
            List<ImgFileBean> currentList = viewModel.getFileListLiveData().getValue();
            if (currentList == null || currentList.isEmpty()) {
                return;
            }
            // One control both selects and clears: if every file is already ticked all are
            // cleared, otherwise all are ticked, e.g. 3 of 5 ticked becomes 5 of 5.
            boolean allSelected = isAllSelected(currentList);
            for (ImgFileBean file : currentList) {
                file.setSelected(!allSelected);
            }
            // The beans were changed in place and no new list was submitted, so the whole adapter
            // is told to rebind; the summary and the select-all box are refreshed here directly.
            adapter.notifyDataSetChanged();
            updateSelectedInfo(currentList);
            updateSelectAllState(currentList);
        };
        binding.cbSelectAll.setOnClickListener(selectAllClickListener);
        binding.tvSelectAll.setOnClickListener(selectAllClickListener);

        // 取消全选
        binding.tvDeselectAll.setOnClickListener(v -> {
            List<ImgFileBean> currentList = viewModel.getFileListLiveData().getValue();
            if (currentList == null || currentList.isEmpty()) {
                return;
            }
            // Unlike the select-all control, this always clears, whatever the current state.
            for (ImgFileBean file : currentList) {
                file.setSelected(false);
            }
            adapter.notifyDataSetChanged();
            updateSelectedInfo(currentList);
            updateSelectAllState(currentList);
        });

        // 下一步：收集选中文件并跳转到img解包任务页面
        binding.tvNextStep.setOnClickListener(v -> {
            List<ImgFileBean> currentList = viewModel.getFileListLiveData().getValue();
            // A null list means nothing has loaded yet, so there is nothing to pass on.
            if (currentList == null) {
                return;
            }
            // 收集已选中的文件
            ArrayList<SelectedImgBean> selectedItems = new ArrayList<>();
            for (ImgFileBean file : currentList) {
                if (file.isSelected()) {
                    // Only path and format are carried forward; names and sizes are not passed to
                    // the next page.
                    selectedItems.add(new SelectedImgBean(file.getAbsolutePath(), file.getImgFormat()));
                }
            }
            if (selectedItems.isEmpty()) {
                MethodUtils.showToast(getString(R.string.select_img_file_none_selected_tip));
                return;
            }
            // 跳转到img解包任务页面
            Intent nextIntent = new Intent(this, ImgUnpackTaskActivity.class);
            // ImgUnpackTaskActivity must read the list under this same key; the items travel as
            // Parcelables.
            nextIntent.putParcelableArrayListExtra("selected_img_items", selectedItems);
            startActivity(nextIntent);
        });
    }

    /**
     * 判断当前文件列表是否全选
     *
     * @param fileList 文件列表
     * @return true 表示全部已选中，false 表示存在未选中项或列表为空
     */
    private boolean isAllSelected(List<ImgFileBean> fileList) {
        if (fileList == null || fileList.isEmpty()) {
            return false;
        }
        for (ImgFileBean file : fileList) {
            if (!file.isSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 根据选中状态更新全选复选框和"全选"文字
     *
     * @param fileList 当前文件列表
     */
    private void updateSelectAllState(List<ImgFileBean> fileList) {
        // An empty list leaves the checkbox and its text untouched; the list observer hides the
        // select-all area in that case anyway.
        if (fileList == null || fileList.isEmpty()) {
            return;
        }
        boolean allSelected = isAllSelected(fileList);
        binding.cbSelectAll.setChecked(allSelected);
        // 显示带列表总项数的全选文本
        String selectAllText = getString(R.string.select_img_file_select_all, fileList.size());
        // The text carries the total number of files, so a folder of 7 files fills the template
        // with 7.
        binding.tvSelectAll.setText(selectAllText);
    }

    /**
     * 根据当前文件列表的选中状态统计已选个数和总大小。
     * <p>
     * 当选中数量超过 1 项时显示统计格式；已选中 1 项时直接列出文件名和大小。
     * 无已选项时显示默认文本。
     *
     * @param fileList 当前文件列表
     */
    private void updateSelectedInfo(List<ImgFileBean> fileList) {
        // 列表为空或 null 时显示默认提示
        if (fileList == null || fileList.isEmpty()) {
            binding.tvSelectedInfo.setText(getString(R.string.select_img_file_none_selected));
            return;
        }
        // 统计已选文件数量与总字节数
        int selectedCount = 0;
        // Sizes are summed as a long so large image totals do not overflow an int.
        long totalSize = 0;
        // 首个已选文件引用，仅在已选 1 项时用于显示文件名
        ImgFileBean firstSelected = null;
        // Each ticked file adds one to the count and its size to the total, e.g. ticked files of
        // 1,000 and 2,000 bytes give 2 and 3,000.
        for (ImgFileBean file : fileList) {
            if (file.isSelected()) {
                selectedCount++;
                totalSize += file.getFileSize();
                // Only the first ticked file is kept, for the single-selection text.
                if (firstSelected == null) {
                    firstSelected = file;
                }
            }
        }
        // 无已选项时显示默认文本
        if (selectedCount == 0) {
            binding.tvSelectedInfo.setText(getString(R.string.select_img_file_none_selected));
        } else if (selectedCount == 1) {
            // 已选 1 项时直接列出文件名和大小
            binding.tvSelectedInfo.setText(getString(R.string.select_img_file_selected_single,
                    firstSelected.getFileName(), firstSelected.getFormattedSize()));
        } else {
            // 格式化总大小，复用 formattedSize 计算逻辑
            ImgFileBean formatHelper = new ImgFileBean("", totalSize, 0, "");
            // The helper bean is built only to format totalSize; its other fields are empty or
            // zero and are never shown.
            String formattedSize = formatHelper.getFormattedSize();
            // 使用字符串模板填充数据
            binding.tvSelectedInfo.setText(getString(R.string.select_img_file_selected_info,
                    selectedCount, formattedSize));
        }
    }
}
