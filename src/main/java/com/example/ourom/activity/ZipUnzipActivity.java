package com.example.ourom.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.base.common.base.BaseActivity;
import com.base.common.dialog.ProgressDialog;
import com.base.common.utils.MethodUtils;
import com.example.ourom.R;
import com.example.ourom.databinding.ActivityZipUnzipBinding;
import com.example.ourom.service.ZipUnzipService;
import com.example.ourom.utils.ZipUnzipActivityUtils;
import com.example.ourom.viewmodel.ZipUnzipActivityViewModel;
import com.topjohnwu.superuser.io.SuFile;

/**
 * Zip / unzip screen: tab 0 decompresses an archive into a folder, tab 1 compresses a file or a
 * folder to .zst, .7z or .zip. ZipUnzipService does the work while a progress dialog shows.
 */
public class ZipUnzipActivity extends BaseActivity<ActivityZipUnzipBinding, ZipUnzipActivityViewModel> {
    private ZipUnzipActivityUtils utils;
    private ActivityResultLauncher<String[]> pickFileLauncher;
    private ActivityResultLauncher<Uri> pickSourceFolderLauncher;
    private ActivityResultLauncher<Uri> pickOutputDirLauncher;

    @Override
    protected ActivityZipUnzipBinding getBinding() {
        return ActivityZipUnzipBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ZipUnzipActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(ZipUnzipActivityViewModel.class);
    }

    @Override
    protected void initArgs(Intent intent, Bundle savedInstanceState) {
        utils = new ZipUnzipActivityUtils(this);
        pickFileLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocument(), uri -> onPicked(uri, false));
        pickSourceFolderLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocumentTree(), uri -> onPicked(uri, true));
        pickOutputDirLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocumentTree(), uri -> {
            String path = plainPath(uri);
            if (!TextUtils.isEmpty(path)) {
                viewModel.setOutputDir(path);
            }
        });
    }

    /**
     * The picked path as the view model and ZipUnzipService take it: uriToAbsolutePath gives it in
     * shell form ("my\ notes.txt"), and the service escapes it itself.
     */
    private static String plainPath(Uri uri) {
        String path = uri == null ? null : MethodUtils.uriToAbsolutePath(uri);
        return path == null ? null : path.replaceAll("\\\\(.)", "$1");
    }

    private void onPicked(Uri uri, boolean isFolder) {
        String path = plainPath(uri);
        if (!TextUtils.isEmpty(path)) {
            viewModel.setFile(path, isFolder);
        }
    }

    @Override
    protected void initView() {
        viewModel.getCurrentTabLiveData().observe(this, tab -> {
            utils.updateTabUi(tab, binding);
            // Only compression has a format to choose.
            binding.tvSectionFormat.setVisibility(tab == 0 ? android.view.View.GONE : android.view.View.VISIBLE);
            binding.clCardZst.setVisibility(binding.tvSectionFormat.getVisibility());
            binding.clCard7z.setVisibility(binding.tvSectionFormat.getVisibility());
            binding.clCardZip.setVisibility(binding.tvSectionFormat.getVisibility());
        });
        viewModel.getCurrentFormatLiveData().observe(this, format -> utils.updateFormatUi(format, binding));
        viewModel.getSourceIsFolderLiveData().observe(this, isFolder -> utils.updateSourceIcon(isFolder, binding));
        viewModel.getFileNameLiveData().observe(this, name -> binding.tvFileName.setText(TextUtils.isEmpty(name) ? getString(R.string.zip_unzip_select_source) : name));
        viewModel.getFilePathLiveData().observe(this, binding.tvFilePath::setText);
        viewModel.getFolderNameLiveData().observe(this, name -> binding.tvFolderName.setText(TextUtils.isEmpty(name) ? getString(R.string.zip_unzip_select_output) : name));
        viewModel.getFolderPathLiveData().observe(this, binding.tvFolderPath::setText);
        viewModel.getOverwriteLiveData().observe(this, binding.switchOverwrite::setChecked);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.clTabUnzip.setOnClickListener(v -> viewModel.selectTab(0));
        binding.clTabZip.setOnClickListener(v -> viewModel.selectTab(1));
        binding.clCardZst.setOnClickListener(v -> viewModel.selectFormat(0));
        binding.clCard7z.setOnClickListener(v -> viewModel.selectFormat(1));
        binding.clCardZip.setOnClickListener(v -> viewModel.selectFormat(2));
        binding.switchOverwrite.setOnCheckedChangeListener((button, checked) -> viewModel.setOverwrite(checked));
        binding.clFileCard.setOnClickListener(v -> {
            if (viewModel.getCurrentTabLiveData().getValue() == 0) {
                pickFileLauncher.launch(new String[]{"*/*"});
                return;
            }
            // Compression takes a file or a whole folder.
            new AlertDialog.Builder(this)
                    .setItems(new String[]{getString(R.string.zip_unzip_source_file), getString(R.string.zip_unzip_source_folder)},
                            (dialog, which) -> {
                                if (which == 0) {
                                    pickFileLauncher.launch(new String[]{"*/*"});
                                } else {
                                    pickSourceFolderLauncher.launch(null);
                                }
                            })
                    .show();
        });
        binding.clFolderCard.setOnClickListener(v -> pickOutputDirLauncher.launch(null));
        binding.btnAction.setOnClickListener(v -> startTask());
    }

    private void startTask() {
        String source = viewModel.getFilePathLiveData().getValue();
        String outputDir = viewModel.getFolderPathLiveData().getValue();
        if (TextUtils.isEmpty(source) || !new SuFile(source).exists()) {
            MethodUtils.showSnackbar(getString(R.string.zip_unzip_select_source));
            return;
        }
        if (TextUtils.isEmpty(outputDir)) {
            MethodUtils.showSnackbar(getString(R.string.zip_unzip_select_output));
            return;
        }
        boolean isCompress = viewModel.getCurrentTabLiveData().getValue() != 0;
        boolean overwrite = Boolean.TRUE.equals(viewModel.getOverwriteLiveData().getValue());
        ProgressDialog.newInstance(getSupportFragmentManager(), getString(R.string.zip_unzip_title),
                        getString(isCompress ? R.string.zip_unzip_compressing : R.string.zip_unzip_decompressing), 0, false, true)
                .show(getSupportFragmentManager());
        if (isCompress) {
            ZipUnzipService.startCompress(this, source, Boolean.TRUE.equals(viewModel.getSourceIsFolderLiveData().getValue()),
                    outputDir, viewModel.getCurrentFormatLiveData().getValue(), overwrite);
        } else {
            ZipUnzipService.startDecompress(this, source, outputDir, overwrite);
        }
    }
}
