/*
 * Builds the Switch page. It sets up a SwitchSystemAdapter list through SwitchFragmentUtils and
 * observes the ViewModel's loading, rtempi and app-update LiveData. initData, initListener and
 * onResume all use the switchFragmentUtils and adapter that initView creates. Rtempi data is
 * loaded in three places: on first entry, after a handled crop result, and on a sticky EventBus
 * event. Each load uses a provider that hands the ViewModel's callback to
 * switchFragmentUtils.getRtempiInfo. For the image edit flow, the tapped position goes into
 * savedState before the picker launches, so the pick and crop callbacks look up the same adapter
 * item.
 */
package com.example.ourom.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.base.common.base.BaseFragment;
import com.base.common.bean.ApiV1AppUpdateLatestBean;
import com.base.common.bean.ApiV1AppUpdateLatestDto;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodStatusUtils;
import com.base.common.utils.MutableLiveDataConstants;
import com.example.ourom.R;
import com.example.ourom.adapter.SwitchSystemAdapter;
import com.example.ourom.databinding.FragmentSwitchBinding;
import com.example.ourom.dialog.VersionTooLowDialog;
import com.example.ourom.eventbusbean.SwitchFragmentRefreshRtempiBean;
import com.example.ourom.utils.SwitchFragmentUtils;
import com.example.ourom.viewmodel.SwitchFragmentViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Switch 页面 Fragment。
 * 职责：组装页面并监听 ViewModel 状态，具体 UI 行为委托给 SwitchFragmentUtils。
 */
public class SwitchFragment extends BaseFragment<FragmentSwitchBinding, SwitchFragmentViewModel> {

    /**
     * Created in initView and shared with switchFragmentUtils for list setup, item lookups,
     * renames and rtempi updates.
     */
    private SwitchSystemAdapter adapter;
    private SwitchFragmentUtils switchFragmentUtils;
    private ActivityResultLauncher<Intent> pickImageLauncher;
    private ActivityResultLauncher<Intent> cropImageLauncher;
    /**
     * Mirrors the loading LiveData; every list click handler in initListener returns early while
     * it is true, so no new action starts during a load.
     */
    private volatile boolean isLoading = false;
    /**
     * Ensures the parent is notified at most once per fragment instance, although rtempi data can
     * arrive many times.
     */
    private boolean initialLoadCompletedNotified = false;
    /**
     * Key under which the tapped slot position is kept in savedState between launching the picker
     * and handling the pick and crop results; reads default to -1 when it is absent.
     */
    private static final String KEY_EDIT_IMAGE_POSITION = "editImagePosition";


    @Override
    protected FragmentSwitchBinding getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentSwitchBinding.inflate(inflater, container, false);
    }

    @Override
    protected SwitchFragmentViewModel initViewModel() {
        return new ViewModelProvider(this).get(SwitchFragmentViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on first creation, and relies on switchFragmentUtils
        // already being set by initView.
        viewModel.apiV1FeedbackQuery(switchFragmentUtils.buildFeedbackQueryDto());
    }

    @Override
    protected void initArgs(@Nullable Bundle savedInstanceState, @Nullable Bundle arguments) {
    }

    @Override
    protected void initView() {
        switchFragmentUtils = new SwitchFragmentUtils();
        adapter = new SwitchSystemAdapter();
        switchFragmentUtils.initSystemList(requireContext(), binding, adapter);
        switchFragmentUtils.updatePartitionBar(requireContext(), binding);
        // Boolean.TRUE.equals turns a null LiveData value into false.
        viewModel.getLoadingLiveData().observe(getViewLifecycleOwner(), loading -> this.isLoading = Boolean.TRUE.equals(loading));
        viewModel.getRtempiInfoLiveData().observe(getViewLifecycleOwner(), response -> {
            switchFragmentUtils.updateRtempiInfo(requireContext(), binding, adapter, response);
            // Any rtempi update, including the first, calls this, but the guard inside sends the
            // parent notification only once.
            notifyInitialLoadCompleted();
        });
        // 监听检查更新的结果并弹窗
        viewModel.getApiV1AppUpdateLatestLiveData().observe(getViewLifecycleOwner(), this::checkAppUpdate);
    }

    private void notifyInitialLoadCompleted() {
        if (initialLoadCompletedNotified) {
            return;
        }
        initialLoadCompletedNotified = true;
        // Notify MainActivity once that the switch page has finished its initial data load.
        getParentFragmentManager().setFragmentResult("MainActivity_switch_loaded", new Bundle());
    }


    /**
     * Null data shows nothing. Example: minSupportedVersionCode 300 gives 289 < 300, so the dialog
     * opens with the force flag set whatever hasUpdate says. With 200 or null, the dialog appears
     * only when hasUpdate is true, and it is forced only if the server's isForceUpdate is true.
     */
    private void checkAppUpdate(ApiV1AppUpdateLatestBean.Data appUpdateLatestBean) {
        if (appUpdateLatestBean != null) {
            //配置的最小支持版本
            Long minSupportedVersionCode = appUpdateLatestBean.getMinSupportedVersionCode();
            //检查是否满足强制更新
            boolean isForceUpdate = minSupportedVersionCode != null && 289L < minSupportedVersionCode;
            //是否有更新
            boolean hasUpdate = appUpdateLatestBean.isHasUpdate();
            if (isForceUpdate || hasUpdate) {
                //版本太低, 需要弹窗让用户下载更新;强制更新-接口告知强制更新 或者 当前版本不满足最小兼容版本
                boolean fo = isForceUpdate || appUpdateLatestBean.isForceUpdate();
                String versionName = appUpdateLatestBean.getVersionName();
                // Falls back to the numeric version code when the server sends an empty or null
                // version name.
                if (TextUtils.isEmpty(versionName)) {
                    versionName = String.valueOf(appUpdateLatestBean.getVersionCode());
                }
                // Shown on the child fragment manager, so the dialog belongs to this fragment.
                VersionTooLowDialog.newInstance("2.8.9", versionName, appUpdateLatestBean.getApkUrl(), fo).show(getChildFragmentManager());
            }
        }
    }

    @Override
    protected void initData() {
        // 首次进入时加载 rtempi 数据
        viewModel.loadRtempiInfo(new SwitchFragmentViewModel.RtempiInfoProvider() {
            @Override
            public void getRtempiInfo(@NonNull SwitchFragmentViewModel.RtempiInfoCallback callback) {
                switchFragmentUtils.getRtempiInfo(callback);
            }
        });
        //监听 sectorsInfoAllMapSuccessful 状态更新数据
        MutableLiveDataConstants.sectorsInfoAllMapSuccessful.observe(this, isSuccessful -> {
            // Retries adding the total sectors info only when DataConstants.isIsRoot() is true and
            // the success flag is false. The observer is owned by the fragment itself rather than
            // its view lifecycle.
            if (DataConstants.isIsRoot() && !isSuccessful) {
                MethodStatusUtils.addTotalSectorsInfo();
            }
        });
        //发送请求判断需不需要更新
        ApiV1AppUpdateLatestDto dto = new ApiV1AppUpdateLatestDto();
        dto.setPackageName(requireContext().getPackageName());
        // The same constant 289 is compared with minSupportedVersionCode in checkAppUpdate, so the
        // two must change together.
        dto.setVersionCode(289L);
        viewModel.apiV1AppUpdateLatest(dto);
    }


    @Override
    protected void initListener() {
        // The pick callback receives cropImageLauncher so that handling a picked image can go on
        // to cropping.
        pickImageLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> switchFragmentUtils.handlePickImageResult(
                        requireContext(),
                        result.getResultCode(),
                        result.getData(),
                        switchFragmentUtils.getAdapterItem(adapter, savedState.getInt(KEY_EDIT_IMAGE_POSITION, -1)),
                        cropImageLauncher
                ));
        // Both result callbacks read the position back from savedState when the result arrives; -1
        // means no position was stored.
        cropImageLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> switchFragmentUtils.handleCropImageResult(
                        result.getResultCode(),
                        result.getData(),
                        switchFragmentUtils.getAdapterItem(adapter, savedState.getInt(KEY_EDIT_IMAGE_POSITION, -1)),
                        savedState.getInt(KEY_EDIT_IMAGE_POSITION, -1),
                        () -> viewModel.loadRtempiInfo(new SwitchFragmentViewModel.RtempiInfoProvider() {
                            @Override
                            public void getRtempiInfo(@NonNull SwitchFragmentViewModel.RtempiInfoCallback callback) {
                                // After a crop result is handled, this runnable reloads rtempi
                                // data through the same provider path as initData.
                                switchFragmentUtils.getRtempiInfo(callback);
                            }
                        })
                ));
        // Each handler below returns early while isLoading is true.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (isLoading) {
                return;
            }
            switchFragmentUtils.handleSystemItemClick(
                    requireContext(),
                    getParentFragmentManager(),
                    getChildFragmentManager(),
                    switchFragmentUtils.getAdapterItem(adapter, position)
            );
        });
        adapter.addOnItemChildClickListener(R.id.ivEdit, (adapter1, view, position) -> {
            if (isLoading) {
                return;
            }
            switchFragmentUtils.handleEditSystemNameClick(requireContext(), getChildFragmentManager(), adapter, view, position);
        });
        // handleSystemImageClick gets a runnable that it can run to start the image picker.
        adapter.addOnItemChildClickListener(R.id.ivSlotImage, (adapter1, view, position) -> {
            if (isLoading) {
                return;
            }
            switchFragmentUtils.handleSystemImageClick(requireContext(), switchFragmentUtils.getAdapterItem(adapter, position), () -> {
                // Stored before launch so the later pick and crop callbacks resolve the same slot.
                savedState.putInt(KEY_EDIT_IMAGE_POSITION, position);
                pickImageLauncher.launch(switchFragmentUtils.buildPickImageIntent());
            });
        });
        adapter.setOnItemLongClickListener((adapter1, view, position) -> {
            if (isLoading) {
                // Returns true even when ignored, so the long press still counts as consumed.
                return true;
            }
            switchFragmentUtils.handleRenameLongClick(requireContext(), getChildFragmentManager(), adapter, position);
            return true;
        });
        // Results from the rename and reboot-mode dialogs shown on the child fragment manager
        // arrive here by request key, tied to the view lifecycle.
        getChildFragmentManager().setFragmentResultListener("InputDialog_result", getViewLifecycleOwner(), (requestKey, result) -> {
            switchFragmentUtils.handleRenameResult(requireContext(), adapter, result);
        });
        getChildFragmentManager().setFragmentResultListener("SwitchRebootModeDialog_result", getViewLifecycleOwner(), (requestKey, result) -> {
            switchFragmentUtils.handleSwitchRebootModeResult(requireActivity(), requireContext(), getParentFragmentManager(), result);
        });
        // The same tip is shown for both partitions; true is passed for A and false for B.
        binding.tvSwitchA.setOnClickListener(v -> switchFragmentUtils.showPartitionSwitchTip(requireContext(), getChildFragmentManager(), true));
        binding.tvSwitchB.setOnClickListener(v -> switchFragmentUtils.showPartitionSwitchTip(requireContext(), getChildFragmentManager(), false));
    }

    @Override
    protected boolean useEventBus() {
        // Enables EventBus use for this fragment, which the sticky subscriber below depends on.
        return true;
    }

    /**
     * 接收刷新 rtempi 数据的粘性事件(sticky = true)
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void eventBusSwitchFragmentRefreshRtempiBean(SwitchFragmentRefreshRtempiBean switchFragmentRefreshRtempiBean) {
        //清除事件
        EventBus.getDefault().removeStickyEvent(SwitchFragmentRefreshRtempiBean.class);
        // 重新加载 rtempi 数据
        viewModel.loadRtempiInfo(new SwitchFragmentViewModel.RtempiInfoProvider() {
            @Override
            public void getRtempiInfo(@NonNull SwitchFragmentViewModel.RtempiInfoCallback callback) {
                // The sticky event was removed just before this reload, so it is not delivered
                // again on a later registration.
                switchFragmentUtils.getRtempiInfo(callback);
            }
        });
    }
}
