package com.example.ourom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.base.common.base.BaseActivity;
import com.base.common.bean.FeedbackSubmitDTO;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodUtils;
import com.example.ourom.R;
import com.example.ourom.databinding.ActivityApplyNoAdBinding;
import com.example.ourom.viewmodel.ApplyNoAdActivityViewModel;

import java.math.BigDecimal;

public class ApplyNoAdActivity extends BaseActivity<ActivityApplyNoAdBinding, ApplyNoAdActivityViewModel> {

    private static final String KEY_PAY_TYPE = "payType";
    private static final String KEY_CONTACT_TYPE = "contactType";
    private static final String PAY_TYPE_ALIPAY = "ALIPAY";
    private static final String PAY_TYPE_WECHAT = "WECHAT";
    private static final String PAY_TYPE_QQ = "QQ";
    private static final String CONTACT_TYPE_QQ = "QQ";
    private static final String CONTACT_TYPE_WECHAT = "WECHAT";

    @Override
    protected ActivityApplyNoAdBinding getBinding() {
        return ActivityApplyNoAdBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ApplyNoAdActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(ApplyNoAdActivityViewModel.class);
    }

    @Override
    protected void initView() {
        MethodUtils.editTextPriceNumber(binding.etAmount);
        String payType = savedState.getString(KEY_PAY_TYPE, PAY_TYPE_ALIPAY);
        String contactType = savedState.getString(KEY_CONTACT_TYPE, "");
        if (PAY_TYPE_WECHAT.equals(payType)) {
            binding.tvPayMethod.setText(R.string.apply_no_ad_wechat_pay);
        } else if (PAY_TYPE_QQ.equals(payType)) {
            binding.tvPayMethod.setText(R.string.apply_no_ad_qq_pay);
        } else {
            binding.tvPayMethod.setText(R.string.apply_no_ad_alipay);
        }
        if (CONTACT_TYPE_QQ.equals(contactType)) {
            binding.tvContactMethod.setText(R.string.apply_no_ad_contact_qq);
        } else if (CONTACT_TYPE_WECHAT.equals(contactType)) {
            binding.tvContactMethod.setText(R.string.apply_no_ad_contact_wechat);
        } else {
            binding.tvContactMethod.setText(R.string.apply_no_ad_contact_method_hint);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.clPayMethod.setOnClickListener(v -> showPayMethodDialog());
        binding.clContactMethod.setOnClickListener(v -> showContactMethodDialog());
        binding.tvSubmit.setOnClickListener(v -> {
            String amount = binding.etAmount.getText().toString().trim();
            String orderNo = binding.etOrderNo.getText().toString().trim();
            String contactAccount = binding.etContactAccount.getText().toString().trim();
            String contactType = savedState.getString(KEY_CONTACT_TYPE, "");
            if (!DataConstants.isIsRoot()) {
                MethodUtils.showSnackbar(getString(R.string.main_disclaimer_item1));
                return;
            }
            if (!DataConstants.isIsUFS()) {
                MethodUtils.showSnackbar(getString(R.string.main_disclaimer_not_ufs));
                return;
            }
            InputMethodManager imm = (InputMethodManager) binding.tvSubmit.getContext()
                .getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.tvSubmit.getWindowToken(), 0);

            if (TextUtils.isEmpty(amount)) {
                MethodUtils.showSnackbar(getString(R.string.apply_no_ad_error_amount));
                return;
            }
            if (TextUtils.isEmpty(orderNo)) {
                MethodUtils.showSnackbar(getString(R.string.apply_no_ad_error_order_no));
                return;
            }
            if (orderNo.length() < 10) {
                MethodUtils.showSnackbar(getResources().getString(R.string.show32));
                return;
            }
            double v1 = Double.parseDouble(amount);
            if (10 > v1) {
                MethodUtils.showSnackbar(getResources().getString(R.string.show33));
                return;
            }
            if (!TextUtils.isEmpty(contactType) && TextUtils.isEmpty(contactAccount)) {
                MethodUtils.showSnackbar(getString(R.string.apply_no_ad_error_contact_account));
                return;
            }
            FeedbackSubmitDTO feedbackSubmitDTO = new FeedbackSubmitDTO();
            feedbackSubmitDTO.setSerialNumber(DataConstants.getSerialNumber());
            feedbackSubmitDTO.setSerialNumber2(DataConstants.getSerialNumber2());
            feedbackSubmitDTO.setCpuId(DataConstants.getCpu_id());
            if (!TextUtils.isEmpty(contactAccount) && !TextUtils.isEmpty(contactType)) {
                feedbackSubmitDTO.setAccountType(contactType);
                feedbackSubmitDTO.setAccount(contactAccount);
            }
            feedbackSubmitDTO.setOrderNumberType(savedState.getString(KEY_PAY_TYPE, PAY_TYPE_ALIPAY));
            feedbackSubmitDTO.setOrderNumber(orderNo);
            feedbackSubmitDTO.setOrderAmount(new BigDecimal(amount).doubleValue());
            feedbackSubmitDTO.setType(TextUtils.isEmpty(DataConstants.getSerialNumber()) ? 3 : 0);
            binding.tvSubmit.setEnabled(false);
            viewModel.apiV1FeedbackSubmit(feedbackSubmitDTO).observe(this, it -> {
                binding.tvSubmit.setEnabled(true);
            });
        });
    }

    private void showPayMethodDialog() {
        String[] items = {
            getString(R.string.apply_no_ad_alipay),
            getString(R.string.apply_no_ad_wechat_pay),
            getString(R.string.apply_no_ad_qq_pay)
        };
        new AlertDialog.Builder(mContext)
            .setTitle(R.string.apply_no_ad_pay_method)
            .setItems(items, (dialog, which) -> {
                binding.tvPayMethod.setText(items[which]);
                String payType = which == 1 ? PAY_TYPE_WECHAT : which == 2 ? PAY_TYPE_QQ : PAY_TYPE_ALIPAY;
                savedState.putString(KEY_PAY_TYPE, payType);
            })
            .show();
    }

    private void showContactMethodDialog() {
        String[] items = {
            getString(R.string.apply_no_ad_contact_qq),
            getString(R.string.apply_no_ad_contact_wechat)
        };
        new AlertDialog.Builder(mContext)
            .setTitle(R.string.apply_no_ad_contact_method_label)
            .setItems(items, (dialog, which) -> {
                binding.tvContactMethod.setText(items[which]);
                String contactType = which == 0 ? CONTACT_TYPE_QQ : CONTACT_TYPE_WECHAT;
                savedState.putString(KEY_CONTACT_TYPE, contactType);
            })
            .show();
    }

    @Override
    protected void initArgs(Intent intent, Bundle savedInstanceState) {
    }
}
