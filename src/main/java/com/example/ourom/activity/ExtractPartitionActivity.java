/*
 * Lets a rooted device with UFS storage pick one or more partitions and a destination directory,
 * then hands extraction to ExtractPartitionService and waits for the outcome. The partition choice
 * is kept in savedState as one comma-joined string. initView restores it, the multi-select
 * fragment result rewrites it, and showPartitionPicker reads it to pre-check entries. The save
 * directory is cached in MMKV and shown in tvSavePath, and the start button reads the path back
 * from that view. A sticky ExtractPartitionDoneBean, received on the main thread, is consumed to
 * show a success or failure tip.
 */
package com.example.ourom.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.base.common.base.BaseActivity;
import com.base.common.dialog.MultiSelectDialog;
import com.base.common.dialog.ProgressDialog;
import com.base.common.dialog.TipDialog;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MMKVStorageUtils;
import com.base.common.utils.MethodUtils;
import com.example.ourom.R;
import com.example.ourom.databinding.ActivityExtractPartitionBinding;
import com.example.ourom.eventbusbean.ExtractPartitionDoneBean;
import com.example.ourom.service.ExtractPartitionService;
import com.example.ourom.viewmodel.PartitionToolboxActivityViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExtractPartitionActivity extends BaseActivity<ActivityExtractPartitionBinding, PartitionToolboxActivityViewModel> {

    /**
     * Set in initListener and used by the save-path row's click handler.
     */
    private ActivityResultLauncher<Uri> pickDirLauncher;
    /**
     * Key under which the selected partition names are stored as one comma-separated string.
     */
    private static final String KEY_SELECTED_PARTITION = "selected_partition";

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initArgs(Intent intent, Bundle bundle) {
    }

    @Override
    protected ActivityExtractPartitionBinding getBinding() {
        return ActivityExtractPartitionBinding.inflate(getLayoutInflater());
    }

    @Override
    protected PartitionToolboxActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(PartitionToolboxActivityViewModel.class);
    }

    @Override
    protected void initView() {
        // Restores the selection after recreation and rebuilds the filenames from it, trimming
        // each name. For example, "boot, system" becomes "boot.img,system.img".
        String selectedPartition = savedState.getString(KEY_SELECTED_PARTITION);
        if (!TextUtils.isEmpty(selectedPartition)) {
            binding.tvSelectedPartition.setText(selectedPartition);
            List<String> filenames = new ArrayList<>();
            for (String p : selectedPartition.split(",")) {
                filenames.add(p.trim() + ".img");
            }
            binding.etFilename.setText(TextUtils.join(",", filenames));
        }
    }

    @Override
    protected void initData() {
        // Empty until a directory has been chosen once, and then the start button stops with the
        // pick-directory tip.
        binding.tvSavePath.setText(MMKVStorageUtils.getString("ExtractPartitionActivity_savePath"));
        viewModel.getPartitionData(true);
    }

    @Override
    protected void initListener() {
        // registerForActivityResult has to be called before the activity is started, which is why
        // it happens here rather than inside a click handler.
        pickDirLauncher = registerForActivityResult(
                new ActivityResultContracts.OpenDocumentTree(),
                uri -> {
                    // The uri is null when the user backs out of the directory picker, and then
                    // nothing changes.
                    if (uri != null) {
                        // 申请目录的持久读写权限
                        getContentResolver().takePersistableUriPermission(uri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                        // If the tree uri cannot be turned into a non-empty absolute path, nothing
                        // is cached and the previous save path stays displayed.
                        String absPath = MethodUtils.uriToAbsolutePath(uri);
                        if (!TextUtils.isEmpty(absPath)) {
                            // MMKV 永久缓存保存目录路径
                            MMKVStorageUtils.put("ExtractPartitionActivity_savePath", absPath);
                            binding.tvSavePath.setText(absPath);
                        }
                    }
                }
        );
        binding.ivBack.setOnClickListener(v -> finish());
        binding.clSelectPartition.setOnClickListener(v -> showPartitionPicker());

        getSupportFragmentManager().setFragmentResultListener(
                "MultiSelectDialog_result", this, (requestKey, result) -> {
                    String[] selected = result.getStringArray("selected");
                    // An empty or missing result leaves the earlier selection and filenames
                    // untouched.
                    if (selected == null || selected.length == 0) return;
                    // For example, {"boot","vendor"} is stored and shown as "boot,vendor", and
                    // etFilename is overwritten with "boot.img,vendor.img", discarding any manual
                    // edit.
                    String values = TextUtils.join(",", selected);
                    savedState.putString(KEY_SELECTED_PARTITION, values);
                    binding.tvSelectedPartition.setText(values);
                    List<String> filenames = new ArrayList<>();
                    for (String p : selected) {
                        filenames.add(p + ".img");
                    }
                    binding.etFilename.setText(TextUtils.join(",", filenames));
                });

        binding.clSavePath.setOnClickListener(v -> pickDirLauncher.launch(null));
        // Checks run in this order: save path, filename text, root, then UFS. The first failure
        // shows its snackbar and stops.
        binding.clStartExtract.setOnClickListener(v -> {
            if (TextUtils.isEmpty(binding.tvSavePath.getText())) {
                MethodUtils.showSnackbar(getString(R.string.extract_partition_pick_dir_tip));
                return;
            }

            if (TextUtils.isEmpty(binding.etFilename.getText())) {
                MethodUtils.showSnackbar(getString(R.string.show89));
                return;
            }

            if (!DataConstants.isIsRoot()) {
                MethodUtils.showSnackbar(getString(R.string.main_disclaimer_item1));
                return;
            }

            if (!DataConstants.isIsUFS()) {
                MethodUtils.showSnackbar(getString(R.string.main_disclaimer_not_ufs));
                return;
            }
            startExtract();
        });
    }

    private void showPartitionPicker() {
        // Uses the same root and UFS guards as the start button, so the dialog only opens on a
        // supported device.
        if (!DataConstants.isIsRoot()) {
            MethodUtils.showSnackbar(getString(R.string.main_disclaimer_item1));
            return;
        }

        if (!DataConstants.isIsUFS()) {
            MethodUtils.showSnackbar(getString(R.string.main_disclaimer_not_ufs));
            return;
        }

        // The list comes from the view model's LiveData and may still be null or empty before
        // getPartitionData has delivered. In that case only a toast is shown.
        String[] partitions = viewModel.getPartitionLiveData().getValue();
        if (partitions == null || partitions.length == 0) {
            MethodUtils.showToast(getResources().getString(R.string.show20));
            return;
        }

        boolean[] checked = new boolean[partitions.length];
        // 回显已选中的分区
        String selected = savedState.getString(KEY_SELECTED_PARTITION);
        if (!TextUtils.isEmpty(selected)) {
            // The saved string is split without trimming, while each partition name is trimmed
            // before the lookup.
            List<String> selectedList = new ArrayList<>(Arrays.asList(selected.split(",")));
            for (int i = 0; i < partitions.length; i++) {
                // For example, with saved "boot,system" and partitions ["boot","vendor","system"],
                // checked becomes [true,false,true].
                checked[i] = selectedList.contains(partitions[i].trim());
            }
        }

        MultiSelectDialog.newInstance(
                getString(R.string.extract_partition_select_label),
                partitions,
                checked
        ).show(getSupportFragmentManager());
    }

    private void startExtract() {
        // The path is taken from the displayed text, and the filenames are passed exactly as they
        // appear in the edit field.
        String savePath = binding.tvSavePath.getText().toString().trim();
        String partitionName = savedState.getString(KEY_SELECTED_PARTITION);
        // When a path and filenames are present but no partition was chosen, the picker opens
        // instead of starting.
        if (TextUtils.isEmpty(partitionName)) {
            showPartitionPicker();
            return;
        }
        ExtractPartitionService.start(this, partitionName, savePath, binding.etFilename.getText().toString());

        // 弹出进度对话框
        int total = partitionName.split(",").length;
        ProgressDialog.newInstance(
                getSupportFragmentManager(),
                getString(R.string.extract_partition_title),
                getString(R.string.extract_partition_service_running),
                total,
                false
        ).show(getSupportFragmentManager());
    }

    // 服务执行完毕后，回调弹出结果提示框
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onExtractDone(ExtractPartitionDoneBean bean) {
        // EventBus redelivers sticky events whenever a subscriber registers, so removing the event
        // stops the same tip from reappearing after recreation.
        EventBus.getDefault().removeStickyEvent(ExtractPartitionDoneBean.class);
        // An empty failed list counts as success and names the save directory. Otherwise the
        // failed partitions are listed.
        if (TextUtils.isEmpty(bean.getFailedPartitions())) {
            TipDialog.newInstance(
                    getString(R.string.main_tip_title),
                    getString(R.string.extract_partition_done, bean.getSaveDir()),
                    Gravity.START | Gravity.LEFT
            ).show(getSupportFragmentManager());
        } else {
            TipDialog.newInstance(
                    getString(R.string.main_tip_title),
                    getString(R.string.extract_partition_failed, bean.getFailedPartitions()),
                    Gravity.START | Gravity.LEFT
            ).show(getSupportFragmentManager());
        }
    }
}
