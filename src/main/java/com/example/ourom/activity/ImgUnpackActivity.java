/*
 * Entry screen offering two actions: unpacking opens SelectImgFileActivity and packing opens
 * ImgPackTaskActivity; its lifecycle hooks do nothing else.
 */
package com.example.ourom.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.base.common.base.BaseActivity;
import com.example.ourom.databinding.ActivityImgUnpackBinding;
import com.example.ourom.viewmodel.ImgUnpackActivityViewModel;

public class ImgUnpackActivity extends BaseActivity<ActivityImgUnpackBinding, ImgUnpackActivityViewModel> {

    @Override
    protected ActivityImgUnpackBinding getBinding() {
        return ActivityImgUnpackBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ImgUnpackActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(ImgUnpackActivityViewModel.class);
    }

    @Override
    protected void initArgs(Intent intent, Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // Back closes directly here, with no in-progress check, unlike the two task screens.
        binding.ivBack.setOnClickListener(v -> finish());

        binding.clUnpack.setOnClickListener(v -> {
            Intent intent = new Intent(this, SelectImgFileActivity.class);
            startActivity(intent);
        });

        binding.clPack.setOnClickListener(v -> {
            Intent intent = new Intent(this, ImgPackTaskActivity.class);
            startActivity(intent);
        });
    }
}
