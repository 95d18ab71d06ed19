/*
 * A two-tab pager for local SMB sharing, with tabs titled by TabLayoutMediator from their
 * position. When the user actually leaves the screen, the plugin download started by the service
 * is cancelled. That does not happen when the activity is only being recreated.
 */
package com.example.ourom.activity;

import androidx.lifecycle.ViewModelProvider;

import com.base.common.base.BaseActivity;
import com.example.ourom.R;
import com.example.ourom.adapter.SmbShareLocalPagerAdapter;
import com.example.ourom.databinding.ActivitySmbShareLocalBinding;
import com.example.ourom.service.SmbPluginDownloadService;
import com.example.ourom.viewmodel.SmbShareLocalActivityViewModel;
import com.google.android.material.tabs.TabLayoutMediator;

public class SmbShareLocalActivity extends BaseActivity<ActivitySmbShareLocalBinding, SmbShareLocalActivityViewModel> {
    @Override
    protected ActivitySmbShareLocalBinding getBinding() {
        return ActivitySmbShareLocalBinding.inflate(getLayoutInflater());
    }

    @Override
    protected SmbShareLocalActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(SmbShareLocalActivityViewModel.class);
    }

    @Override
    protected void initArgs(android.content.Intent intent, android.os.Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        binding.viewPager.setAdapter(new SmbShareLocalPagerAdapter(this));
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            // Position 1 is the guide tab; position 0 and any other position get the status title.
            if (position == 1) {
                tab.setText(getString(R.string.smb_share_local_tab_guide));
            } else {
                tab.setText(getString(R.string.smb_share_local_tab_status));
            }
        }).attach();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(view -> finish());
    }

    @Override
    protected void onDestroy() {
        // Cancels only on a real exit; during rotation isChangingConfigurations is true, so a
        // running download carries on.
        if (isFinishing() && !isChangingConfigurations()) {
            SmbPluginDownloadService.cancelDownload(this);
        }
        super.onDestroy();
    }
}
