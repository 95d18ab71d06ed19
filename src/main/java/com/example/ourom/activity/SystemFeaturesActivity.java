/*
 * Shows one of four feature fragments under a matching title, picked by an int extra. start puts
 * the type on the intent, initArgs reads it, and initView uses it to set the title and add the
 * fragment. The fragment is added only if no fragment with the tag exists yet, so after recreation
 * the restored fragment is kept instead of being replaced. A type outside the four constants falls
 * back to the system fragment and title.
 */
package com.example.ourom.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.base.common.base.BaseActivity;
import com.example.ourom.R;
import com.example.ourom.databinding.ActivitySystemFeaturesBinding;
import com.example.ourom.fragment.ConvenienceFeaturesFragment;
import com.example.ourom.fragment.PerformanceFeaturesFragment;
import com.example.ourom.fragment.PersonalizeFeaturesFragment;
import com.example.ourom.fragment.SystemFeaturesFragment;
import com.example.ourom.viewmodel.SystemFeaturesActivityViewModel;

public class SystemFeaturesActivity extends BaseActivity<ActivitySystemFeaturesBinding, SystemFeaturesActivityViewModel> {
    public static final String EXTRA_TYPE = "extra_feature_type";
    public static final int TYPE_SYSTEM = 0;
    public static final int TYPE_PERFORMANCE = 1;
    public static final int TYPE_PERSONALIZE = 2;
    public static final int TYPE_CONVENIENCE = 3;

    private static final String TAG_FRAGMENT = "system_features_fragment";

    /**
     * This holds the type read by initArgs and is used by initView, so initArgs must run first.
     */
    private int type = TYPE_SYSTEM;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, SystemFeaturesActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected ActivitySystemFeaturesBinding getBinding() {
        return ActivitySystemFeaturesBinding.inflate(getLayoutInflater());
    }

    @Override
    protected SystemFeaturesActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(SystemFeaturesActivityViewModel.class);
    }

    @Override
    protected void initArgs(android.content.Intent intent, android.os.Bundle savedInstanceState) {
        // An intent without the extra opens the system features page.
        type = intent.getIntExtra(EXTRA_TYPE, TYPE_SYSTEM);
    }

    @Override
    protected void initView() {
        binding.tvTitle.setText(getTitleRes(type));
        // After recreation, the fragment manager has already restored the tagged fragment, so a
        // new one is not created over it.
        if (getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT) == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fragmentContainer, createFragment(type), TAG_FRAGMENT);
            // commitAllowingStateLoss lets the commit go through even if the state has already
            // been saved, where commit would throw.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(view -> finish());
    }

    /**
     * Must map the same type values as getTitleRes, so each fragment appears under its own title;
     * default covers TYPE_SYSTEM and any unknown value.
     */
    private Fragment createFragment(int type) {
        switch (type) {
            case TYPE_PERFORMANCE:
                return PerformanceFeaturesFragment.newInstance();
            case TYPE_PERSONALIZE:
                return PersonalizeFeaturesFragment.newInstance();
            case TYPE_CONVENIENCE:
                return ConvenienceFeaturesFragment.newInstance();
            default:
                return SystemFeaturesFragment.newInstance();
        }
    }

    /**
     * For example, type 2 gives the personalize title, and type 7 falls to the system features
     * title, just as createFragment falls back to the system fragment.
     */
    private int getTitleRes(int type) {
        switch (type) {
            case TYPE_PERFORMANCE:
                return R.string.extra_performance_title;
            case TYPE_PERSONALIZE:
                return R.string.extra_personalize_title;
            case TYPE_CONVENIENCE:
                return R.string.extra_convenience_title;
            default:
                return R.string.system_features_title;
        }
    }
}
