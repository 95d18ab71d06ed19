/*
 * Asks the user to confirm a backup and reports the choice as a fragment result under
 * FRAGMENT_RESULT_KEY on the parent fragment manager. Cancel sends only KEY_CONFIRMED as false.
 * Confirm sends true along with the compress flag, the compression type (COMPRESS_ZIP or
 * COMPRESS_ZSTD) and whether to compute MD5. The body text joins four string resources and colours
 * parts of it with spans.
 */
package com.example.ourom.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.common.base.BaseDialogFragment;
import com.base.common.base.BaseViewModel;
import com.example.ourom.R;
import com.example.ourom.databinding.DialogBackupConfirmBinding;

public class BackupConfirmDialog extends BaseDialogFragment<DialogBackupConfirmBinding, BaseViewModel> {

    public static final String FRAGMENT_RESULT_KEY = "BackupConfirmDialog_result";
    public static final String KEY_CONFIRMED = "confirmed";
    public static final String KEY_COMPRESS = "compress";
    public static final String KEY_COMPRESS_TYPE = "compress_type";
    public static final String KEY_COMPUTE_MD5 = "compute_md5";

    /**
     * Values sent under KEY_COMPRESS_TYPE; ZSTD only when rbZstd is checked, and ZIP in every
     * other case.
     */
    public static final int COMPRESS_ZIP = 0;
    public static final int COMPRESS_ZSTD = 1;

    public static BackupConfirmDialog newInstance() {
        BackupConfirmDialog dialog = new BackupConfirmDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    protected DialogBackupConfirmBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogBackupConfirmBinding.inflate(inflater, null, false);
    }

    @Override
    protected void initArgs(Bundle bundle, Bundle savedInstanceState) {

    }

    @Override
    protected BaseViewModel initViewModel() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        binding.tvContent.setText(buildContentSpan());
    }

    @Override
    protected void initListener() {
        // The compression type row is visible only while compression is checked; its starting
        // visibility comes from the layout.
        binding.cbCompress.setOnCheckedChangeListener((buttonView, isChecked) ->
                binding.llCompressType.setVisibility(isChecked ? View.VISIBLE : View.GONE));

        binding.tvCancel.setOnClickListener(v -> {
            Bundle result = new Bundle();
            result.putBoolean(KEY_CONFIRMED, false);
            // The listener for this key must be registered on the parent fragment manager to
            // receive the result.
            getParentFragmentManager().setFragmentResult(FRAGMENT_RESULT_KEY, result);
            dismiss();
        });

        binding.tvConfirm.setOnClickListener(v -> {
            boolean compress = binding.cbCompress.isChecked();
            // The type is put in the result even when compression is unchecked, so KEY_COMPRESS
            // decides whether it applies.
            int compressType = binding.rbZstd.isChecked() ? COMPRESS_ZSTD : COMPRESS_ZIP;
            boolean computeMd5 = binding.cbComputeMd5.isChecked();

            Bundle result = new Bundle();
            result.putBoolean(KEY_CONFIRMED, true);
            result.putBoolean(KEY_COMPRESS, compress);
            result.putInt(KEY_COMPRESS_TYPE, compressType);
            result.putBoolean(KEY_COMPUTE_MD5, computeMd5);
            getParentFragmentManager().setFragmentResult(FRAGMENT_RESULT_KEY, result);
            dismiss();
        });
    }

    /**
     * 构建备份说明文案，彩色+加粗都通过SpannableString实现
     */
    private SpannableString buildContentSpan() {
        String strLine1 = getString(R.string.backup_confirm_dialog_line1);
        String strLine2 = getString(R.string.backup_confirm_dialog_line2);
        String strLine2Bold = getString(R.string.backup_confirm_dialog_line2_bold);
        String strLine3 = getString(R.string.backup_confirm_dialog_line3);
        String strLine4 = getString(R.string.backup_confirm_dialog_line4);

        String fullText = strLine1 + "\n\n" + strLine2 + "\n" + strLine3 + "\n" + strLine4;

        SpannableString spannableString = new SpannableString(fullText);

        // Finds the bold part by text search, so the first occurrence anywhere in fullText gets
        // the red bold spans; if the part is not found, no span is set.
        int boldStart = fullText.indexOf(strLine2Bold);
        if (boldStart >= 0) {
            int boldEnd = boldStart + strLine2Bold.length();
            spannableString.setSpan(
                    new ForegroundColorSpan(getResources().getColor(com.base.common.R.color.base_common_red, null)),
                    boldStart,
                    boldEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    boldStart,
                    boldEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        int greenStart = fullText.indexOf(strLine3);
        if (greenStart >= 0) {
            int greenEnd = greenStart + strLine3.length();
            spannableString.setSpan(
                    new ForegroundColorSpan(getResources().getColor(com.base.common.R.color.base_common_C_00BC1B, null)),
                    greenStart,
                    greenEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        int grayStart = fullText.indexOf(strLine4);
        if (grayStart >= 0) {
            int grayEnd = grayStart + strLine4.length();
            spannableString.setSpan(
                    new ForegroundColorSpan(getResources().getColor(com.base.common.R.color.base_common_gray, null)),
                    grayStart,
                    grayEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }
}
