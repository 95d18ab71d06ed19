/*
 * Builds a device status dashboard. initData fills static facts once: Android version, API level,
 * RAM size and usage, kernel version and CPU architecture. CPU cores, GPU, SELinux, battery and
 * uptime arrive as LiveData from the view model. initView registers those observers against the
 * view lifecycle owner, so they stop when the view is destroyed. Sampling is tied to visibility:
 * onResume starts the view model's refresh and onPause stops it. The inner CPUAdapter shows the
 * cores in a two-column grid.
 */
package com.example.ourom.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.base.common.base.BaseFragment;
import com.base.common.base.BaseViewBindHolder;
import com.base.common.base.BaseViewBindingAdapter;
import com.example.ourom.R;
import com.example.ourom.bean.CPUInfoBean;
import com.example.ourom.databinding.FragmentPreviewBinding;
import com.example.ourom.databinding.ItemCpuCoreBinding;
import com.example.ourom.utils.PreviewFragmentUtils;
import com.example.ourom.viewmodel.PreviewFragmentViewModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class PreviewFragment extends BaseFragment<FragmentPreviewBinding, PreviewFragmentViewModel> {

    /**
     * Created in initData and used there to read total and used RAM.
     */
    private PreviewFragmentUtils previewFragmentUtils;
    /**
     * Created in initView before the CPU list observer is registered, so it exists when the first
     * list arrives.
     */
    private CPUAdapter cpuAdapter;

    @Override
    protected FragmentPreviewBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentPreviewBinding.inflate(inflater, container, false);
    }

    @Override
    protected PreviewFragmentViewModel initViewModel() {
        return new ViewModelProvider(this).get(PreviewFragmentViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refresh starts on every resume and stops on every pause, so sampling runs only while the
        // screen is in the foreground. The two calls must stay paired.
        viewModel.startRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        viewModel.stopRefresh();
    }

    @Override
    protected void initView() {
        cpuAdapter = new CPUAdapter();
        binding.rvCpuCores.setAdapter(cpuAdapter);
        // Two columns laid out vertically; for example, eight cores fill four rows.
        binding.rvCpuCores.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));

        viewModel.getCpuInfoBeanListLiveData().observe(getViewLifecycleOwner(), list -> {
            // A null list is replaced by an empty one, so the adapter clears its rows instead of
            // receiving null.
            cpuAdapter.submitList(list == null ? new ArrayList<>() : list);
        });

        viewModel.getGpuInfoLiveData().observe(getViewLifecycleOwner(), bean -> {
            // Max is set before progress so the new progress is clamped against the new range, not
            // the previous one.
            binding.pbGpuFreq.setMax(bean.getMaxFreq());
            binding.pbGpuFreq.setProgress(bean.getCurFreq());
            binding.tvGpuFreqValue.setText(getString(R.string.show26, bean.getCurFreq()));
            binding.pbGpuLoad.setMax(bean.getGpuLoadMax());
            binding.pbGpuLoad.setProgress(bean.getGpuLoadProgress());
            binding.tvGpuLoadValue.setText(bean.getGpuLoadStr());
        });

        viewModel.getSeLinuxInfoLiveData().observe(getViewLifecycleOwner(), bean -> {
            String selinuxStatus = bean.getSelinuxStatus();
            binding.tvSelinux.setText(selinuxStatus);
            // The description is chosen by comparing the status text with localized strings in
            // getSelinuxDescResId.
            binding.tvSelinuxDesc.setText(getSelinuxDescResId(selinuxStatus));
        });

        viewModel.getBatteryInfoLiveData().observe(getViewLifecycleOwner(), batteryInfoBean -> {
            binding.tvVoltage.setText(getString(R.string.preview_voltage_value, batteryInfoBean.getVoltage()));
            binding.tvCurrent.setText(getString(R.string.preview_current_value, batteryInfoBean.getCurrentMa()));
            binding.tvTemp.setText(getString(R.string.preview_temp_value, batteryInfoBean.getTemp()));
            binding.tvChargeStatus.setText(batteryInfoBean.isCharging()
                    ? getString(R.string.preview_charging)
                    : getString(R.string.preview_not_charging));
            // Design capacity is the bar's maximum and the current full-charge capacity is its
            // progress, so the fill shows how much of the original capacity remains.
            binding.pbCapacity.setMax(batteryInfoBean.getChargeFullDesign());
            binding.pbCapacity.setProgress(batteryInfoBean.getChargeFull());
            binding.tvHealth.setText(getString(R.string.preview_health_value, batteryInfoBean.getHealth()));
            binding.tvCycles.setText(String.valueOf(batteryInfoBean.getCycleCount()));
        });

        viewModel.getSystemInfoLiveData().observe(getViewLifecycleOwner(), bean -> {
            binding.tvRuntime.setText(bean.getRuntimeText());
        });

    }

    @Override
    protected void initData() {
        previewFragmentUtils = new PreviewFragmentUtils();

        binding.tvOsVersion.setText(getString(R.string.preview_android_version, Build.VERSION.RELEASE));
        binding.tvApiLevel.setText(getString(R.string.preview_api_level, Build.VERSION.SDK_INT));

        long totalRam = previewFragmentUtils.getTotalRamStandard(requireContext());
        // Divides bytes by 1024 three times and rounds up to two decimals at each step. For
        // example, 8,000,000,000 bytes gives 7812500.00, then 7629.40 (from 7629.3945), then 7.46
        // (from 7.4505), shown as 7.46GB.
        binding.tvRamType.setText(new BigDecimal(totalRam)
                .divide(new BigDecimal(1024), 2, BigDecimal.ROUND_UP)
                .divide(new BigDecimal(1024), 2, BigDecimal.ROUND_UP)
                .divide(new BigDecimal(1024), 2, BigDecimal.ROUND_UP)
                .floatValue() + "GB");

        // The bar works in MiB so the values fit in an int. Integer division truncates, so
        // 8,000,000,000 bytes gives 7629.
        binding.pbRam.setMax((int) (totalRam / 1024 / 1024));
        long usedRam = previewFragmentUtils.getUsedRam(requireContext());
        binding.pbRam.setProgress((int) (usedRam / 1024 / 1024));
        // The ratio is rounded up to two decimals before it is multiplied by 100, so the percent
        // always rounds upward. For example, 3000 of 7629 gives 0.3932, rounded to 0.40 and shown
        // as 40%. The max check avoids dividing by zero when total RAM reads as zero.
        int rate = binding.pbRam.getMax() > 0
                ? new BigDecimal(binding.pbRam.getProgress())
                .divide(new BigDecimal(binding.pbRam.getMax()), 2, RoundingMode.UP)
                .multiply(new BigDecimal(100))
                .intValue()
                : 0;
        binding.tvRamUsed.setText(rate + "%");

        // On Android the os.version system property holds the running kernel's release string.
        binding.tvKernelVersion.setText(System.getProperty("os.version"));

        String[] abis = Build.SUPPORTED_ABIS;
        // The first supported ABI is the preferred one. A null or empty array falls back to
        // "unknown", which getKernelBitText maps to its own label.
        String arch = abis != null && abis.length > 0 ? abis[0] : "unknown";
        binding.tvArchType.setText(arch);
        binding.tvKernelBitValue.setText(getKernelBitText(arch));
    }

    /**
     * A non-static inner class, so it can call the fragment's getString and getResources. Those
     * calls need the fragment to be attached while binding.
     */
    class CPUAdapter extends BaseViewBindingAdapter<CPUInfoBean, BaseViewBindHolder> {
        @Override
        protected BaseViewBindHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
            ItemCpuCoreBinding binding = ItemCpuCoreBinding.inflate(LayoutInflater.from(context), parent, false);
            return new BaseViewBindHolder<>(binding);
        }

        @Override
        protected void onBindViewHolder(BaseViewBindHolder holder, int position, CPUInfoBean item) {
            // A null entry is left unbound, so that row keeps whatever the recycled view showed
            // before.
            if (item == null) {
                return;
            }
            ItemCpuCoreBinding binding = (ItemCpuCoreBinding) holder.getViewBind();
            // Cores are numbered from 1 by list position, not by any index stored in the bean.
            binding.tvCoreIndex.setText(PreviewFragment.this.getString(R.string.preview_cpu_core_label, position + 1));
            // An offline core shows a frequency of 0 in the same format instead of its last
            // reading.
            binding.tvCoreLabel.setText(item.isOnline() ? PreviewFragment.this.getString(R.string.show26, item.getFrequency()) : PreviewFragment.this.getString(R.string.show26, 0));
            binding.tvCorePercent.setText(PreviewFragment.this.getResources().getString(item.isOnline() ? R.string.show24 : R.string.show25));
            // Both frequencies are cast to int, and max is set before progress so the value is
            // clamped to the new range.
            binding.progressBar.setMax((int) item.getMaxFrequency());
            binding.progressBar.setProgress(item.isOnline() ? (int) item.getFrequency() : 0);
        }
    }

    /**
     * Compares case-insensitively with the localized status strings, so a match happens only when
     * the view model's status text uses those same strings. Any other value, including null, gets
     * the unknown description.
     */
    private int getSelinuxDescResId(String selinuxStatus) {
        if (getString(R.string.preview_selinux_enforcing).equalsIgnoreCase(selinuxStatus)) {
            return R.string.preview_selinux_enforcing_desc;
        } else if (getString(R.string.preview_selinux_permissive).equalsIgnoreCase(selinuxStatus)) {
            return R.string.preview_selinux_permissive_desc;
        } else if (getString(R.string.preview_selinux_disabled).equalsIgnoreCase(selinuxStatus)) {
            return R.string.preview_selinux_disabled_desc;
        }
        return R.string.preview_selinux_unknown_desc;
    }

    private String getKernelBitText(String arch) {
        // Checked first so the "unknown" fallback from initData is not reported as 32-bit.
        if ("unknown".equalsIgnoreCase(arch)) {
            return getString(R.string.preview_kernel_bit_unknown);
        }
        // Any ABI name containing "64", such as arm64-v8a or x86_64, counts as 64-bit. Anything
        // else, such as armeabi-v7a, is reported as 32-bit.
        if (arch != null && arch.contains("64")) {
            return getString(R.string.preview_kernel_bit_64);
        }
        return getString(R.string.preview_kernel_bit_32);
    }

    @Override
    protected void initArgs(Bundle args, Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

}
