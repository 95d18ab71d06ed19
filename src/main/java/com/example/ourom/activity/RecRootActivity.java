/*
 * Builds a screen that collects a list of partitions and an output directory, then hands both to
 * RecRootService and reports its progress. The ViewModel's partition and output-directory LiveData
 * drive the list, the empty view, the target label and the path text. The output directory is also
 * written to savedState and MMKV, and initData reads it back when the ViewModel has none. A start
 * runs through guard checks, an interstitial ad, a confirm dialog and a fragment result listener
 * that marks the task started. That flag disables the start button and blocks leaving until an
 * ALL_DONE event clears it.
 */
package com.example.ourom.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.Gravity;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.common.base.BaseActivity;
import com.base.common.bean.ProgressEventBean;
import com.base.common.dialog.ConfirmDialog;
import com.base.common.dialog.ProgressDialog;
import com.base.common.dialog.TipDialog;
import com.base.common.utils.ADUtils;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MMKVStorageUtils;
import com.base.common.utils.MethodUtils;
import com.example.ourom.R;
import com.example.ourom.adapter.RecRootPartitionAdapter;
import com.example.ourom.bean.KernelPartitionBean;
import com.example.ourom.databinding.ActivityRecRootBinding;
import com.example.ourom.eventbusbean.RecRootProgressBean;
import com.example.ourom.service.RecRootService;
import com.example.ourom.viewmodel.RecRootActivityViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecRootActivity extends BaseActivity<ActivityRecRootBinding, RecRootActivityViewModel> {

    /**
     * Key for the output directory in savedState; MMKV_OUTPUT_DIR is the key for the same value in
     * MMKV storage, which is read only when savedState has none.
     */
    private static final String KEY_OUTPUT_DIR = "output_dir_path";
    private static final String MMKV_OUTPUT_DIR = "RecRootActivity_outputDirPath";

    /**
     * Both launchers are assigned in initData and dereferenced by the click listeners set in
     * initListener.
     */
    private ActivityResultLauncher<Uri> pickDirLauncher;
    private ActivityResultLauncher<Intent> pickFileLauncher;
    private RecRootPartitionAdapter adapter;

    @Override
    protected ActivityRecRootBinding getBinding() {
        return ActivityRecRootBinding.inflate(getLayoutInflater());
    }

    @Override
    protected RecRootActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(RecRootActivityViewModel.class);
    }

    @Override
    protected void initArgs(Intent intent, Bundle args) {
    }

    @Override
    protected void initView() {
        binding.tvNoticeContent.setText(buildNoticeContent());

        adapter = new RecRootPartitionAdapter();
        binding.rvPartitions.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPartitions.setAdapter(adapter);

        // Each new list refreshes the adapter and swaps between the RecyclerView and the empty
        // text. It also re-reads the primary partition path for the target label and re-applies
        // the start button state.
        viewModel.getPartitionsLiveData().observe(this, partitions -> {
            adapter.submitList(partitions);
            boolean isEmpty = partitions == null || partitions.isEmpty();
            binding.rvPartitions.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            binding.tvPartitionEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            String targetPartitionPath = viewModel.getPrimaryPartitionPath();
            binding.tvTargetPartition.setText(formatTargetPartition(targetPartitionPath));
            refreshStartBtnState();
        });

        // Only non-empty directories are stored, so an empty value never overwrites the directory
        // kept in savedState or MMKV.
        viewModel.getOutputDirLiveData().observe(this, dir -> {
            binding.tvOutputDirPath.setText(dir);
            if (!TextUtils.isEmpty(dir)) {
                savedState.putString(KEY_OUTPUT_DIR, dir);
                MMKVStorageUtils.put(MMKV_OUTPUT_DIR, dir);
            }
        });
    }

    @Override
    protected void initData() {
        viewModel.loadDefaultPartitions();
        ADUtils.loadInterstitialAD(this);

        // A directory the ViewModel already holds wins, then savedState, then MMKV; if all three
        // are empty the output directory stays unset.
        if (TextUtils.isEmpty(viewModel.getOutputDirLiveData().getValue())) {
            String savedDir = savedState.getString(KEY_OUTPUT_DIR);
            if (TextUtils.isEmpty(savedDir)) {
                savedDir = MMKVStorageUtils.getString(MMKV_OUTPUT_DIR);
            }
            if (!TextUtils.isEmpty(savedDir)) {
                viewModel.setOutputDir(savedDir);
            }
        }

        pickDirLauncher = registerForActivityResult(
                new ActivityResultContracts.OpenDocumentTree(),
                uri -> {
                    // A null URI means the picker returned nothing, and the current directory is
                    // kept.
                    if (uri == null) return;
                    // The persistable read and write grant keeps access to the chosen tree after
                    // the app restarts. The URI is then turned into a filesystem path, and an
                    // empty result leaves the output directory as it was.
                    getContentResolver().takePersistableUriPermission(
                            uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    String path = MethodUtils.uriToAbsolutePath(uri);
                    if (!TextUtils.isEmpty(path)) {
                        viewModel.setOutputDir(path);
                    }
                });

        pickFileLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // A result other than RESULT_OK, a result without data, or data without a URI
                    // adds nothing.
                    if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) return;
                    Uri uri = result.getData().getData();
                    if (uri == null) return;
                    // Only read access is persisted for a picked file, unlike the directory, which
                    // also gets write access; a URI that cannot be turned into a path is not
                    // added.
                    getContentResolver().takePersistableUriPermission(
                            uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    String path = MethodUtils.uriToAbsolutePath(uri);
                    if (!TextUtils.isEmpty(path)) {
                        viewModel.addCustomFile(path);
                    }
                });
    }

    @Override
    protected void initListener() {
        // The back icon and the system back callback both go through tryFinish, so a running task
        // blocks both.
        binding.ivBack.setOnClickListener(v -> tryFinish());

        getOnBackPressedDispatcher().addCallback(this,
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        tryFinish();
                    }
                });

        // A null input opens the tree picker with no initial location.
        binding.clOutputDir.setOnClickListener(v -> pickDirLauncher.launch(null));

        binding.clAddFile.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            pickFileLauncher.launch(intent);
        });

        binding.tvStart.setOnClickListener(v -> {
            // The guards run in this order, and the first failing one shows its message and stops
            // the tap: output directory text, root, UFS, non-empty partition list. The directory
            // is read from the TextView, which the output-directory observer fills.
            if (TextUtils.isEmpty(binding.tvOutputDirPath.getText())) {
                MethodUtils.showToast(getString(R.string.img_pack_task_output_dir_empty));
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

            List<KernelPartitionBean> partitions = viewModel.getPartitionsLiveData().getValue();
            if (partitions == null || partitions.isEmpty()) {
                MethodUtils.showSnackbar(getString(R.string.rec_root_partition_empty));
                return;
            }

            // The confirm dialog opens only when the ad callback reports true; on false the tap
            // ends with no message.
            ADUtils.showInterstitialAD(this, isShow -> {
                if (!isShow) {
                    return;
                }
                ConfirmDialog.newInstance(getString(R.string.rec_root_confirm_title),
                                getString(R.string.rec_root_confirm_content), 1, Gravity.START)
                        .show(getSupportFragmentManager());
            });
        });

        // Runs for a fragment result under "ConfirmDialog_result"; a result whose "confirmed" flag
        // is not true is ignored.
        getSupportFragmentManager().setFragmentResultListener(
                "ConfirmDialog_result",
                this,
                (requestKey, result) -> {
                    if (!result.getBoolean("confirmed")) return;

                    // The list is read again here because it may have changed while the dialog was
                    // open, and an empty list starts nothing.
                    List<KernelPartitionBean> partitions = viewModel.getPartitionsLiveData().getValue();
                    if (partitions == null || partitions.isEmpty()) return;

                    // The started flag is set before the service starts, so from here on the start
                    // button is disabled and back is blocked.
                    viewModel.markTaskStarted();
                    refreshStartBtnState();

                    ProgressDialog.newInstance(
                            getSupportFragmentManager(),
                            getString(R.string.rec_root_title),
                            getString(R.string.rec_root_service_running_default),
                            100,
                            true)
                            .show(getSupportFragmentManager());

                    // The service gets a new ArrayList holding the current partitions, together
                    // with the output path exactly as shown in the TextView.
                    RecRootService.start(
                            this,
                            new ArrayList<>(partitions),
                            binding.tvOutputDirPath.getText().toString());
                });
    }

    /**
     * EventBus delivers on the main thread, so views and dialogs are touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecRootProgress(RecRootProgressBean bean) {
        switch (bean.getType()) {
            case STATUS:
                // Only a FAILED status produces a message, and other statuses are ignored. The
                // task index is used as a position in the current partition list: with two
                // partitions, index 1 shows the second path, while index 2 shows just "2".
                if (bean.getStatus() == RecRootProgressBean.Status.FAILED) {
                    List<KernelPartitionBean> partitions = viewModel.getPartitionsLiveData().getValue();
                    String partitionName = partitions != null && bean.getTaskIndex() < partitions.size()
                            ? partitions.get(bean.getTaskIndex()).getPath()
                            : String.valueOf(bean.getTaskIndex());
                    MethodUtils.showSnackbar(
                            getString(R.string.rec_root_service_failed, partitionName));
                }
                break;

            case ALL_DONE:
                String message = getString(R.string.rec_root_service_done);
                // With a file path, the plain done message and the path are combined into a second
                // string; without one, the plain message is shown.
                if (!TextUtils.isEmpty(bean.getFilePath())) {
                    message = getString(R.string.rec_root_service_done_with_file_path,
                            message,
                            bean.getFilePath());
                }
                TipDialog.newInstance(getString(R.string.main_tip_title), message, Gravity.START)
                        .show(getSupportFragmentManager());

                // Clearing the flag re-enables start and back. The dismiss event is posted sticky,
                // so a subscriber that registers after this post still receives it.
                viewModel.resetTaskStarted();
                refreshStartBtnState();
                EventBus.getDefault().postSticky(ProgressEventBean.dismiss());
                break;
        }
    }

    /**
     * A started task leaves the button disabled and dimmed to 30% alpha; otherwise the button is
     * enabled at full opacity.
     */
    private void refreshStartBtnState() {
        boolean started = viewModel.isTaskStarted();
        binding.tvStart.setEnabled(!started);
        binding.tvStart.setAlpha(started ? 0.3f : 1.0f);
    }

    private void tryFinish() {
        if (viewModel.isTaskStarted()) {
            MethodUtils.showToast(getString(R.string.img_pack_task_back_blocked));
            return;
        }
        finish();
    }

    /**
     * Takes the text after the last slash and puts it into the label format; for "a/b/boot" the
     * name is "boot". A path without a slash is used whole, while a null or empty path, or one
     * ending in "/", gives an empty string.
     */
    private String formatTargetPartition(String partitionPath) {
        if (TextUtils.isEmpty(partitionPath)) {
            return "";
        }
        int index = partitionPath.lastIndexOf('/');
        String partitionName = index >= 0 ? partitionPath.substring(index + 1) : partitionPath;
        if (TextUtils.isEmpty(partitionName)) {
            return "";
        }
        return getString(R.string.rec_root_partition_format, partitionName);
    }

    private CharSequence buildNoticeContent() {
        // The gap is the measured width of "• " in this TextView's paint, rounded up (12.3 px
        // gives 13), so wrapped lines start under the text after the bullet.
        int bulletGap = (int) Math.ceil(binding.tvNoticeContent.getPaint().measureText("• "));
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(getString(R.string.rec_root_notice_intro));
        appendBullet(builder, "• ", getString(R.string.rec_root_notice_item1), bulletGap);
        appendBullet(builder, "• ", getString(R.string.rec_root_notice_item2), bulletGap);
        return builder;
    }

    /**
     * The newline goes in before start is taken, so the span covers only this bullet's paragraph.
     * LeadingMarginSpan.Standard(0, gap) leaves the first line unindented and indents the
     * following lines by gap, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later outside the
     * span.
     */
    private void appendBullet(SpannableStringBuilder builder, String bullet, String content, int bulletGap) {
        builder.append("\n");
        int start = builder.length();
        builder.append(bullet).append(content);
        builder.setSpan(new LeadingMarginSpan.Standard(0, bulletGap), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
}
