/*
 * Collects a TWRP .img file, an output folder and a "no enter" switch, then, after a confirmation
 * dialog, starts TwrpNoEnterService and shows a loading dialog until a sticky
 * TwrpNoEnterFinishBean arrives. LiveData observers update the views and write each value into
 * savedState; initData reads those values back, and for the output folder it falls back to
 * MMKVStorageUtils. The start button's opacity shows whether both the file and the folder are set.
 * Its click repeats those checks and opens the dialog, whose "ConfirmDialog_result" fragment
 * result leads to startTwrpNoEnterService.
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
import com.base.common.dialog.ConfirmDialog;
import com.base.common.dialog.LoadDialog;
import com.base.common.dialog.TipDialog;
import com.base.common.utils.MMKVStorageUtils;
import com.base.common.utils.MethodUtils;
import com.example.ourom.R;
import com.example.ourom.databinding.ActivityTwrpNoEnterBinding;
import com.example.ourom.eventbusbean.TwrpNoEnterFinishBean;
import com.example.ourom.service.TwrpNoEnterService;
import com.example.ourom.viewmodel.TwrpNoEnterActivityViewModel;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TwrpNoEnterActivity extends BaseActivity<ActivityTwrpNoEnterBinding, TwrpNoEnterActivityViewModel> {

    /**
     * savedState key for the switch value, read back in initData with a default of true.
     */
    private static final String KEY_ENABLE_NO_ENTER = "enable_no_enter_value";
    /**
     * savedState key for the chosen image path; unlike the folder, it is not stored in
     * MMKVStorageUtils.
     */
    private static final String KEY_TWRP_FILE_PATH = "twrp_file_path";
    private static final String KEY_OUTPUT_DIR = "output_dir_path";
    /**
     * MMKVStorageUtils key for the output folder, separate from the key TwrpInstallActivity uses.
     */
    private static final String MMKV_OUTPUT_DIR = "TwrpNoEnterActivity_outputDirPath";

    private ActivityResultLauncher<Intent> pickImageLauncher;
    private ActivityResultLauncher<Uri> pickDirLauncher;
    /**
     * Created once in initView and shared by startTwrpNoEnterService, which shows it, and
     * onTwrpNoEnterFinish, which dismisses it.
     */
    private LoadDialog loadDialog;

    @Override
    protected ActivityTwrpNoEnterBinding getBinding() {
        return ActivityTwrpNoEnterBinding.inflate(getLayoutInflater());
    }

    @Override
    protected TwrpNoEnterActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(TwrpNoEnterActivityViewModel.class);
    }

    @Override
    protected void initArgs(Intent intent, Bundle bundle) {
    }

    @Override
    protected void initView() {
        // Created before any listener can fire, so the service start and finish handlers always
        // have an instance.
        loadDialog = LoadDialog.newInstance(getSupportFragmentManager(), "", true, false);

        viewModel.getEnableNoEnterLiveData().observe(this, enabled -> {
            // A null value counts as off; the resolved value is also kept in savedState.
            boolean realEnabled = Boolean.TRUE.equals(enabled);
            binding.switchNoEnter.setChecked(realEnabled);
            savedState.putBoolean(KEY_ENABLE_NO_ENTER, realEnabled);
        });

        viewModel.getTwrpFilePathLiveData().observe(this, path -> {
            if (TextUtils.isEmpty(path)) {
                binding.tvFileName.setText(getString(R.string.twrp_no_enter_file_empty));
            } else {
                binding.tvFileName.setText(new File(path).getName());
            }
            // The path is stored even when empty, so clearing the file also clears the saved copy.
            savedState.putString(KEY_TWRP_FILE_PATH, path);
            refreshSaveButtonStyle();
        });

        viewModel.getOutputDirLiveData().observe(this, outputDir -> {
            binding.tvOutputDirPath.setText(outputDir);
            if (!TextUtils.isEmpty(outputDir)) {
                savedState.putString(KEY_OUTPUT_DIR, outputDir);
                MMKVStorageUtils.put(MMKV_OUTPUT_DIR, outputDir);
            }
            refreshSaveButtonStyle();
        });
    }

    @Override
    protected void initData() {
        // Defaults to enabled when no value was saved.
        viewModel.setEnableNoEnter(savedState.getBoolean(KEY_ENABLE_NO_ENTER, true));

        // The cached path is used only when the view model has none, so a value it already holds
        // is kept.
        if (TextUtils.isEmpty(viewModel.getTwrpFilePathLiveData().getValue())) {
            String cachedFile = savedState.getString(KEY_TWRP_FILE_PATH);
            if (!TextUtils.isEmpty(cachedFile)) {
                viewModel.setTwrpFilePath(cachedFile);
            }
        }

        // The folder is looked up in savedState first, then in MMKVStorageUtils.
        if (TextUtils.isEmpty(viewModel.getOutputDirLiveData().getValue())) {
            String cachedDir = savedState.getString(KEY_OUTPUT_DIR);
            if (TextUtils.isEmpty(cachedDir)) {
                cachedDir = MMKVStorageUtils.getString(MMKV_OUTPUT_DIR);
            }
            if (!TextUtils.isEmpty(cachedDir)) {
                viewModel.setOutputDir(cachedDir);
            }
        }

        // Recomputes the start button's opacity from the values just restored.
        refreshSaveButtonStyle();
    }

    @Override
    protected void initListener() {
        pickImageLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        Uri uri = result.getData().getData();
                        if (uri != null) {
                            getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            String path = MethodUtils.uriToAbsolutePath(uri);
                            // Only paths ending in ".img", in any case, are accepted; anything
                            // else shows the invalid-file snackbar, and a cancelled pick does
                            // nothing.
                            if (!TextUtils.isEmpty(path) && path.toLowerCase().endsWith(".img")) {
                                viewModel.setTwrpFilePath(path);
                                return;
                            }
                            MethodUtils.showSnackbar(getString(R.string.twrp_no_enter_invalid_file));
                        }
                    }
                }
        );

        pickDirLauncher = registerForActivityResult(
                new ActivityResultContracts.OpenDocumentTree(),
                uri -> {
                    if (uri != null) {
                        // Read and write grants are persisted because the service writes its
                        // output into this folder.
                        getContentResolver().takePersistableUriPermission(
                                uri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        );
                        String path = MethodUtils.uriToAbsolutePath(uri);
                        if (!TextUtils.isEmpty(path)) {
                            viewModel.setOutputDir(path);
                        }
                    }
                }
        );

        binding.ivBack.setOnClickListener(v -> finish());
        // The card toggles by inverting the switch's current state; the observer's setChecked
        // calls the change listener only when the state differs, so the update settles without
        // looping.
        binding.clSwitchCard.setOnClickListener(v -> viewModel.setEnableNoEnter(!binding.switchNoEnter.isChecked()));
        binding.switchNoEnter.setOnCheckedChangeListener((buttonView, isChecked) -> viewModel.setEnableNoEnter(isChecked));

        binding.clFileRow.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/octet-stream"});
            // The octet-stream MIME filter only narrows the picker; the ".img" suffix check in the
            // result callback is what accepts the file.
            pickImageLauncher.launch(intent);
        });

        binding.clOutputDir.setOnClickListener(v -> pickDirLauncher.launch(null));

        binding.tvStart.setOnClickListener(v -> {
            // The same checks as the opacity rule, but with a toast naming the missing item.
            String twrpFilePath = viewModel.getTwrpFilePathLiveData().getValue();
            if (TextUtils.isEmpty(twrpFilePath)) {
                MethodUtils.showToast(getString(R.string.twrp_no_enter_file_not_selected));
                return;
            }

            String outputDirPath = viewModel.getOutputDirLiveData().getValue();
            if (TextUtils.isEmpty(outputDirPath)) {
                MethodUtils.showToast(getString(R.string.twrp_no_enter_output_dir_not_selected));
                return;
            }

            ConfirmDialog.newInstance(
                            getString(R.string.main_tip_title),
                            getString(R.string.twrp_no_enter_confirm_content),
                            Gravity.CENTER_HORIZONTAL,
                            Gravity.CENTER
                    )
                    .show(getSupportFragmentManager());
        });

        // Only a true "confirmed" result continues; a false or missing value returns without
        // starting anything.
        getSupportFragmentManager().setFragmentResultListener("ConfirmDialog_result", this, (requestKey, result) -> {
            boolean confirmed = result.getBoolean("confirmed");
            if (!confirmed) {
                return;
            }
            startTwrpNoEnterService();
        });
    }

    /**
     * The file path and folder are read again, so the values current at confirmation time are what
     * the service gets.
     */
    private void startTwrpNoEnterService() {
        String twrpFilePath = viewModel.getTwrpFilePathLiveData().getValue();
        String outputDirPath = viewModel.getOutputDirLiveData().getValue();
        if (TextUtils.isEmpty(twrpFilePath)) {
            MethodUtils.showToast(getString(R.string.twrp_no_enter_file_not_selected));
            return;
        }
        if (TextUtils.isEmpty(outputDirPath)) {
            MethodUtils.showToast(getString(R.string.twrp_no_enter_output_dir_not_selected));
            return;
        }

        TwrpNoEnterService.start(
                this,
                twrpFilePath,
                outputDirPath,
                Boolean.TRUE.equals(viewModel.getEnableNoEnterLiveData().getValue())
        );
        MethodUtils.showToast(getString(R.string.twrp_no_enter_service_running));
        // The loading dialog stays until onTwrpNoEnterFinish dismisses it.
        loadDialog.show(getSupportFragmentManager());
    }

    private void refreshSaveButtonStyle() {
        // The button is full strength only when both the file and the folder are non-empty;
        // otherwise it is dimmed but still clickable.
        boolean clickable = !TextUtils.isEmpty(viewModel.getTwrpFilePathLiveData().getValue())
                && !TextUtils.isEmpty(viewModel.getOutputDirLiveData().getValue());
        binding.tvStart.setAlpha(clickable ? 1f : 0.5f);
    }

    /**
     * Sticky delivery lets a finish event posted while this activity is not subscribed arrive once
     * it registers again; it is then removed so it is not delivered a second time.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onTwrpNoEnterFinish(TwrpNoEnterFinishBean event) {
        EventBus.getDefault().removeStickyEvent(event);
        // The dialog is dismissed only while it is added, e.g. not when the event arrives after
        // the activity was recreated without it showing.
        if (loadDialog != null && loadDialog.isAdded()) {
            loadDialog.dismiss();
        }
        // A failed result just closes the loading dialog, with no message.
        if (event.isSuccess()) {
            TipDialog.newInstance(getString(R.string.main_tip_title), getString(R.string.twrp_no_enter_service_done), Gravity.CENTER)
                    .show(getSupportFragmentManager());
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
}
