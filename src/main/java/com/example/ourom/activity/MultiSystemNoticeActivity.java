/*
 * Notice list screen with nine rows. Tapping a row shows a TipDialog whose title and body are
 * copied from that row's own title and description text views, aligned with Gravity.START. The
 * text is read when the row is clicked, so the dialog shows whatever those views hold at that
 * moment. There is no view model, argument handling or data loading, and the back button just
 * closes the screen.
 */
package com.example.ourom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import com.base.common.base.BaseActivity;
import com.base.common.base.BaseViewModel;
import com.base.common.dialog.TipDialog;
import com.example.ourom.databinding.ActivityMultiSystemNoticeBinding;

public class MultiSystemNoticeActivity extends BaseActivity<ActivityMultiSystemNoticeBinding, BaseViewModel> {

    @Override
    protected void initArgs(Intent intent, Bundle bundle) {

    }

    @Override
    protected ActivityMultiSystemNoticeBinding getBinding() {
        return ActivityMultiSystemNoticeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(view -> finish());
        // Each row pairs its container with the title and description views that share its number
        // word. When adding or renaming a row, keep the number word the same in all three ids, or
        // the dialog will show another notice's text.
        binding.clNoticeOne.setOnClickListener(view -> TipDialog.newInstance(binding.tvNoticeOneTitle.getText().toString(), binding.tvNoticeOneDesc.getText().toString(), Gravity.START).show(getSupportFragmentManager()));
        binding.clNoticeTwo.setOnClickListener(view -> TipDialog.newInstance(binding.tvNoticeTwoTitle.getText().toString(), binding.tvNoticeTwoDesc.getText().toString(), Gravity.START).show(getSupportFragmentManager()));
        binding.clNoticeThree.setOnClickListener(view -> TipDialog.newInstance(binding.tvNoticeThreeTitle.getText().toString(), binding.tvNoticeThreeDesc.getText().toString(), Gravity.START).show(getSupportFragmentManager()));
        binding.clNoticeFour.setOnClickListener(view -> TipDialog.newInstance(binding.tvNoticeFourTitle.getText().toString(), binding.tvNoticeFourDesc.getText().toString(), Gravity.START).show(getSupportFragmentManager()));
        binding.clNoticeFive.setOnClickListener(view -> TipDialog.newInstance(binding.tvNoticeFiveTitle.getText().toString(), binding.tvNoticeFiveDesc.getText().toString(), Gravity.START).show(getSupportFragmentManager()));
        binding.clNoticeSix.setOnClickListener(view -> TipDialog.newInstance(binding.tvNoticeSixTitle.getText().toString(), binding.tvNoticeSixDesc.getText().toString(), Gravity.START).show(getSupportFragmentManager()));
        binding.clNoticeSeven.setOnClickListener(view -> TipDialog.newInstance(binding.tvNoticeSevenTitle.getText().toString(), binding.tvNoticeSevenDesc.getText().toString(), Gravity.START).show(getSupportFragmentManager()));
        binding.clNoticeEight.setOnClickListener(view -> TipDialog.newInstance(binding.tvNoticeEightTitle.getText().toString(), binding.tvNoticeEightDesc.getText().toString(), Gravity.START).show(getSupportFragmentManager()));
        binding.clNoticeNine.setOnClickListener(view -> TipDialog.newInstance(binding.tvNoticeNineTitle.getText().toString(), binding.tvNoticeNineDesc.getText().toString(), Gravity.START).show(getSupportFragmentManager()));
    }

    /**
     * Returns null because no code here reads viewModel; the dialogs take their text straight from
     * the views.
     */
    @Override
    protected BaseViewModel initViewModel() {
        return null;
    }
}
