/*
 * Presents the batch actions available for a list of installed apps handed in through newInstance,
 * and routes the chosen one to its follow-up. initView fills the selected-count subtitle, a row of
 * app icons sized after layout, and the saved extraction folder. Most action rows open a
 * ConfirmDialog in the child fragment manager; its result listener either hands the apps back to
 * the parent for extraction or starts AppActionService and shows a ProgressDialog. Dex2oat first
 * asks for a compile mode, and Launch opens the single selected app directly. The extraction
 * folder is stored in MMKV and shared by initView, onActionSelected and the folder picker.
 */
package com.example.ourom.dialog;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.base.common.base.BaseDialogFragment;
import com.base.common.base.BaseViewModel;
import com.base.common.dialog.ConfirmDialog;
import com.base.common.dialog.ProgressDialog;
import com.base.common.utils.DisplayUtil;
import com.base.common.utils.MMKVStorageUtils;
import com.base.common.utils.MethodUtils;
import com.base.common.view.RoundImageView;
import com.example.ourom.R;
import com.example.ourom.bean.AppInfoBean;
import com.example.ourom.databinding.DialogAppActionBinding;
import com.example.ourom.service.AppActionService;

import java.util.ArrayList;

public class AppActionDialog extends BaseDialogFragment<DialogAppActionBinding, BaseViewModel> {

    /**
     * Size bounds for one icon in the selected-apps row: MIN decides how many slots fit and MAX
     * caps how large each icon may grow; these values are converted to pixels in
     * renderSelectedAppIcons.
     */
    private static final float SELECTED_APP_ICON_MIN_DP = 28f;
    private static final float SELECTED_APP_ICON_MAX_DP = 36f;
    private static final float SELECTED_APP_ICON_GAP_DP = 8f;

    /**
     * Corner radius handed to each RoundImageView icon.
     */
    private static final float SELECTED_APP_ICON_RADIUS_DP = 8f;

    /**
     * Bundle key under which the selected apps are returned to the parent fragment with the
     * FRAGMENT_RESULT_PICK_EXTRACT_DIR result.
     */
    public static final String KEY_SELECTED_APPS = "selected_apps";

    /**
     * Fragment result key set on the parent fragment manager when extraction is confirmed, so the
     * parent can choose the target folder.
     */
    public static final String FRAGMENT_RESULT_PICK_EXTRACT_DIR = "AppActionDialog_pick_extract_dir";

    /**
     * Folder picker for changing the saved extraction directory; registered in initListener.
     */
    private ActivityResultLauncher<Uri> pickChangeExtractDirLauncher;

    /**
     * MMKV key holding the absolute path of the extraction folder; an empty value means none is
     * saved, which hides both the folder text and the change-folder link.
     */
    public static final String MMKV_KEY_EXTRACT_DIR = "app_action_extract_dir";

    /**
     * Action codes are passed to ConfirmDialog and come back as its position, so each must be
     * distinct and not -1, which the listener treats as missing; they also select the strings in
     * getConfirmTitleRes and getConfirmContentRes.
     */
    public static final int ACTION_UNINSTALL = 0;
    public static final int ACTION_CLEAR_DATA = 1;
    public static final int ACTION_FREEZE = 2;
    public static final int ACTION_UNFREEZE = 3;
    public static final int ACTION_EXTRACT = 4;

    /**
     * Dex2oat is not confirmed through onActionSelected; its row opens Dex2oatCompileModeDialog,
     * and the work starts from that dialog's result.
     */
    public static final int ACTION_DEX2OAT = 6;

    public static final int ACTION_CLEAR_DEX2OAT = 7;

    public static final int ACTION_PREVENT_UNINSTALL = 8;
    public static final int ACTION_RESTORE_UNINSTALL = 9;

    /**
     * Apps this dialog acts on, read from the arguments in initArgs; null if the arguments hold
     * none.
     */
    private ArrayList<AppInfoBean> selectedApps;

    /**
     * Stores the list in the arguments under "selectedApps", the same key initArgs reads, so the
     * list is still there when the fragment is recreated.
     */
    public static AppActionDialog newInstance(ArrayList<AppInfoBean> apps) {
        AppActionDialog dialog = new AppActionDialog();
        Bundle args = new Bundle();
        args.putParcelableArrayList("selectedApps", apps);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected DialogAppActionBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated detached and unattached; the container argument is not used.
        return DialogAppActionBinding.inflate(inflater, null, false);
    }

    @Override
    protected void initArgs(Bundle bundle, Bundle savedInstanceState) {
        selectedApps = bundle.getParcelableArrayList("selectedApps");
    }

    @Override
    protected void initView() {
        // A null list is shown as a count of 0.
        int count = selectedApps != null ? selectedApps.size() : 0;
        binding.tvSubtitle.setText(getString(R.string.app_action_dialog_selected_count, count));
        setupSelectedAppIcons();
        setupExtractDesc();
        // The change-folder link appears only once an extraction folder has been saved.
        binding.tvActionChangeExtractDir.setVisibility(
                TextUtils.isEmpty(MMKVStorageUtils.getString(MMKV_KEY_EXTRACT_DIR))
                        ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initListener() {
        // Tapping outside the card dismisses; the empty listener on clCard consumes taps inside
        // the card so they don't reach the root.
        binding.getRoot().setOnClickListener(v -> dismiss());
        binding.clCard.setOnClickListener(v -> { });

        binding.flClose.setOnClickListener(v -> dismiss());

        // ConfirmDialog is shown on the child fragment manager in onActionSelected, so its result
        // must be listened for there; tying the listener to the view lifecycle drops it when the
        // view is destroyed.
        getChildFragmentManager().setFragmentResultListener(
                "ConfirmDialog_result", getViewLifecycleOwner(), (key, bundle) -> {
                    if (!bundle.getBoolean("confirmed")) {
                        return;
                    }
                    // The action code comes back as position; -1 means the result carried none,
                    // and it is ignored.
                    int action = bundle.getInt("position", -1);
                    if (action == -1) {
                        return;
                    }
                    // 提取操作：把已选应用通过 Fragment Result 回传给父级，由其选择提取目录
                    if (action == ACTION_EXTRACT) {
                        // Extraction doesn't start the service here: the apps go to the parent
                        // under KEY_SELECTED_APPS and this dialog closes.
                        Bundle result = new Bundle();
                        result.putParcelableArrayList(KEY_SELECTED_APPS, selectedApps);
                        getParentFragmentManager().setFragmentResult(FRAGMENT_RESULT_PICK_EXTRACT_DIR, result);
                        dismiss();
                        return;
                    }
                    // 启动 Service 后台执行，关闭当前弹窗并显示进度对话框
                    AppActionService.start(requireContext(), action, selectedApps);
                    // The progress dialog goes on the parent fragment manager because this dialog
                    // dismisses right after, which would also remove fragments held by its child
                    // manager; its total is the number of selected apps.
                    ProgressDialog.newInstance(
                            getParentFragmentManager(),
                            getString(R.string.main_tip_title),
                            getString(R.string.app_action_service_running),
                            selectedApps.size(),
                            false).show(getParentFragmentManager());
                    dismiss();
                });

        getChildFragmentManager().setFragmentResultListener(
                "Dex2oatCompileModeDialog_compile_mode", getViewLifecycleOwner(), (key, bundle) -> {
                    if (!bundle.getBoolean("confirmed")) {
                        return;
                    }
                    // A result without a mode falls back to "speed".
                    String compileMode = bundle.getString("compile_mode", "speed");
                    AppActionService.startDex2oat(requireContext(), selectedApps, compileMode);
                    ProgressDialog.newInstance(
                            getParentFragmentManager(),
                            getString(R.string.main_tip_title),
                            getString(R.string.app_action_service_running),
                            selectedApps.size(),
                            false).show(getParentFragmentManager());
                    dismiss();
                });

        binding.clActionUninstall.setOnClickListener(v -> onActionSelected(ACTION_UNINSTALL));
        binding.clActionClearData.setOnClickListener(v -> onActionSelected(ACTION_CLEAR_DATA));
        binding.clActionFreeze.setOnClickListener(v -> onActionSelected(ACTION_FREEZE));
        binding.clActionUnfreeze.setOnClickListener(v -> onActionSelected(ACTION_UNFREEZE));
        binding.clActionExtract.setOnClickListener(v -> onActionSelected(ACTION_EXTRACT));
        binding.clActionLaunch.setOnClickListener(v -> {
            // Launching needs exactly one app; with several selected, only a toast appears.
            if (selectedApps.size() == 1) {
                String packageName = selectedApps.get(0).getPackageName();
                // Launching this app's own package is refused.
                if (requireActivity().getPackageName().equals(packageName)) {
                    //不能打开本机
                    MethodUtils.showToast(getString(R.string.show81));
                    dismiss();
                    return;
                }
                // Null when the package has no launchable activity, in which case a toast is shown
                // instead.
                Intent launchIntent = requireActivity().getPackageManager()
                        .getLaunchIntentForPackage(packageName);
                if (launchIntent != null) {
                    startActivity(launchIntent);
                } else {
                    MethodUtils.showToast(getString(R.string.show82));
                }
            } else {
                //仅限单选
                MethodUtils.showToast(getString(R.string.show80));
            }
            // Every branch ends by closing the dialog.
            dismiss();
        });
        // Dex2oat skips ConfirmDialog: the compile-mode dialog's result, handled above, starts the
        // work.
        binding.clActionDex2oat.setOnClickListener(v ->
                Dex2oatCompileModeDialog.newInstance().show(getChildFragmentManager()));
        binding.clActionClearDex2oat.setOnClickListener(v -> onActionSelected(ACTION_CLEAR_DEX2OAT));
        binding.clActionPreventUninstall.setOnClickListener(v -> onActionSelected(ACTION_PREVENT_UNINSTALL));
        binding.clActionRestoreUninstall.setOnClickListener(v -> onActionSelected(ACTION_RESTORE_UNINSTALL));

        // 更换提取目录的 Launcher
        pickChangeExtractDirLauncher = registerForActivityResult(
                new ActivityResultContracts.OpenDocumentTree(),
                uri -> {
                    // Null when the picker is cancelled; nothing is stored.
                    if (uri == null) {
                        return;
                    }
                    // Persisting read and write access keeps the chosen tree usable after the app
                    // restarts.
                    requireContext().getContentResolver().takePersistableUriPermission(
                            uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    // Only a non-empty converted path is saved; otherwise the previous folder
                    // stays in place.
                    String path = MethodUtils.uriToAbsolutePath(uri);
                    if (!TextUtils.isEmpty(path)) {
                        MMKVStorageUtils.put(MMKV_KEY_EXTRACT_DIR, path);
                        setupExtractDesc();
                        binding.tvActionChangeExtractDir.setVisibility(View.VISIBLE);
                    }
                });

        // Null input opens the picker without a starting folder.
        binding.tvActionChangeExtractDir.setOnClickListener(v ->
                pickChangeExtractDirLauncher.launch(null));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected BaseViewModel initViewModel() {
        return null;
    }

    /**
     * 根据选中应用数量填充图标行：
     * <ul>
     *   <li>能完整放下时，每个应用一个图标槽位；</li>
     *   <li>放不下时，前 N-1 个槽位显示应用图标，最后一格显示灰色数字徽章 +N，
     *   槽位按 weight 平分宽度。</li>
     * </ul>
     * <p>实际绘制在容器测量出宽度后进行。</p>
     */
    private void setupSelectedAppIcons() {
        // Clears icons from any earlier call before deciding whether the row is shown.
        binding.llSelectedApps.removeAllViews();
        if (selectedApps == null || selectedApps.isEmpty()) {
            binding.llSelectedApps.setVisibility(View.GONE);
            return;
        }
        binding.llSelectedApps.setVisibility(View.VISIBLE);
        // The row's width is 0 until it has been laid out, so drawing is posted to run after
        // layout.
        binding.llSelectedApps.post(this::renderSelectedAppIcons);
    }

    private void renderSelectedAppIcons() {
        int containerWidth = binding.llSelectedApps.getWidth();
        // If the row still has no width, nothing is drawn and the row stays empty.
        if (containerWidth <= 0) {
            return;
        }
        binding.llSelectedApps.removeAllViews();
        int gap = (int) DisplayUtil.dp2px(requireContext(), SELECTED_APP_ICON_GAP_DP);
        int minSize = (int) DisplayUtil.dp2px(requireContext(), SELECTED_APP_ICON_MIN_DP);
        int maxSize = (int) DisplayUtil.dp2px(requireContext(), SELECTED_APP_ICON_MAX_DP);
        int cornerRadius = (int) DisplayUtil.dp2px(requireContext(), SELECTED_APP_ICON_RADIUS_DP);
        // Largest n with n*minSize + (n-1)*gap <= width, with a minimum of 1. At density 2,
        // minSize is 56px, gap 16px and maxSize 72px; with a width of 300px that gives
        // (300+16)/(56+16) = 4 slots.
        int slotsPerRow = Math.max((containerWidth + gap) / (minSize + gap), 1);
        int selectedCount = selectedApps.size();
        boolean needOverflow = selectedCount > slotsPerRow;
        // Overflow keeps the last slot for the +N badge. With the same numbers and 6 apps there
        // are 3 icons, a +3 badge and iconSize min((300-48)/4, 72) = 63. With 3 apps there is no
        // overflow and iconSize is min((300-32)/3, 72) = 72.
        int iconCount = needOverflow ? slotsPerRow - 1 : selectedCount;
        int overflow = selectedCount - iconCount;
        // With iconCount gaps between slotsPerRow slots, (300-2*24)/3 = 84px, capped at maxSize.
        // Without overflow the slots wrap, sized so the row fits the width, capped at maxSize.
        int iconSize = needOverflow
                ? Math.min((containerWidth - gap * iconCount) / slotsPerRow, maxSize)
                : Math.min((containerWidth - gap * (selectedCount - 1)) / selectedCount, maxSize);
        PackageManager pm = requireActivity().getPackageManager();
        // 除第一个槽位外，每个槽位前留 gap 间距
        for (int i = 0; i < iconCount; i++) {
            // Weighted slots are used only with overflow, so the row is split evenly; otherwise
            // each slot is as wide as its icon.
            addSelectedAppIconSlot(pm, i, iconSize, cornerRadius,
                    i > 0 ? gap : 0, /* useWeight= */ needOverflow);
        }
        // With slotsPerRow 1 and more than one app, iconCount is 0 and the badge alone shows +N
        // for every app, with no leading gap.
        if (overflow > 0) {
            addSelectedAppMoreSlot(overflow, iconSize, cornerRadius,
                    iconCount > 0 ? gap : 0, /* useWeight= */ true);
        }
    }

    /**
     * 添加一个应用图标槽位到 llSelectedApps，图标在槽位内居中
     */
    private void addSelectedAppIconSlot(PackageManager pm,
                                        int index,
                                        int iconSize,
                                        int cornerRadius,
                                        int marginStart,
                                        boolean useWeight) {
        // Slot and icon share iconSize, and the icon is centred so it stays in the middle when
        // weight stretches the slot.
        android.widget.FrameLayout slot = createSelectedAppSlot(iconSize, marginStart, useWeight);
        com.base.common.view.RoundImageView icon =
                new com.base.common.view.RoundImageView(requireContext(), cornerRadius);
        FrameLayout.LayoutParams iconLp = new FrameLayout.LayoutParams(
                iconSize, iconSize, Gravity.CENTER);
        icon.setLayoutParams(iconLp);
        try {
            icon.setImageDrawable(pm.getApplicationIcon(selectedApps.get(index).getPackageName()));
        } catch (PackageManager.NameNotFoundException e) {
            // A package that can no longer be found leaves an empty slot instead of failing the
            // whole row.
            icon.setImageDrawable(null);
        }
        slot.addView(icon);
        binding.llSelectedApps.addView(slot);
    }

    /**
     * 添加"+N"徽章槽位
     * <p>徽章与 addSelectedAppIconSlot 的图标同尺寸，并在槽位内居中</p>
     */
    private void addSelectedAppMoreSlot(int overflow,
                                        int iconSize,
                                        int cornerRadius,
                                        int marginStart,
                                        boolean useWeight) {
        // The badge text is app_action_dialog_selected_more formatted with the overflow count,
        // drawn at the same size as an icon.
        android.widget.FrameLayout slot = createSelectedAppSlot(iconSize, marginStart, useWeight);
        TextView more = new TextView(requireContext());
        android.widget.FrameLayout.LayoutParams moreLp = new FrameLayout.LayoutParams(
                iconSize, iconSize, Gravity.CENTER);
        more.setLayoutParams(moreLp);
        more.setGravity(Gravity.CENTER);
        more.setBackgroundResource(com.base.common.R.drawable.base_common_bg_circle_light_gray);
        more.setText(getString(R.string.app_action_dialog_selected_more, overflow));
        more.setTextColor(ContextCompat.getColor(requireContext(), com.base.common.R.color.base_common_gray));
        // 数字徽章文字 12sp
        more.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 12f);
        slot.addView(more);
        binding.llSelectedApps.addView(slot);
    }

    /**
     * 创建一个 icon/徽章槽位的 FrameLayout
     * useWeight=true 时由父视图按 weight 平分宽度；
     * useWeight=false 时宽度为 wrap_content
     */
    private android.widget.FrameLayout createSelectedAppSlot(int iconSize,
                                                             int marginStart,
                                                             boolean useWeight) {
        LinearLayout.LayoutParams lp;
        if (useWeight) {
            // Width 0 with weight 1 lets LinearLayout split the row width equally between slots.
            lp = new LinearLayout.LayoutParams(0, iconSize, 1f);
        } else {
            // Wrap content makes the slot as wide as the iconSize child placed in it.
            lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, iconSize);
        }
        // The first slot gets no start margin, so the row begins flush.
        if (marginStart > 0) {
            lp.setMarginStart(marginStart);
        }
        android.widget.FrameLayout slot = new android.widget.FrameLayout(requireContext());
        slot.setLayoutParams(lp);
        return slot;
    }

    private void setupExtractDesc() {
        // Called from initView and again after a new folder is picked, so the text mirrors the
        // stored path; an empty path hides it.
        String dirPath = MMKVStorageUtils.getString(MMKV_KEY_EXTRACT_DIR);
        if (TextUtils.isEmpty(dirPath)) {
            binding.tvExtractDesc.setVisibility(View.GONE);
        } else {
            binding.tvExtractDesc.setText(dirPath);
            binding.tvExtractDesc.setVisibility(View.VISIBLE);
        }
    }

    private void onActionSelected(int action) {
        boolean hasSavedDir = false;
        // Each confirm text takes the number of selected apps as its format argument.
        String message = getString(getConfirmContentRes(action), selectedApps.size());
        int contentGravity = Gravity.CENTER;
        // For extraction with a saved folder, the message names that folder and is left-aligned
        // because it now has two paragraphs.
        if (action == ACTION_EXTRACT) {
            String savedDir = MMKVStorageUtils.getString(MMKV_KEY_EXTRACT_DIR);
            if (!TextUtils.isEmpty(savedDir)) {
                hasSavedDir = true;
                message = message + "\n\n" + getString(R.string.app_action_extract_saved_dir_confirm, savedDir);
            }
        }
        if (hasSavedDir) {
            contentGravity = Gravity.START;
        }
        // The action code is passed as the dialog's position, so the ConfirmDialog_result listener
        // knows which action to run.
        ConfirmDialog.newInstance(
                getString(getConfirmTitleRes(action)),
                message,
                action,
                contentGravity).show(getChildFragmentManager());
    }

    /**
     * Maps an action code to its dialog title; unknown codes get the generic tip title.
     */
    private int getConfirmTitleRes(int action) {
        switch (action) {
            case ACTION_UNINSTALL:
                return R.string.app_action_dialog_uninstall;
            case ACTION_CLEAR_DATA:
                return R.string.app_action_dialog_clear_data;
            case ACTION_FREEZE:
                return R.string.app_action_dialog_freeze;
            case ACTION_UNFREEZE:
                return R.string.app_action_dialog_unfreeze;
            case ACTION_EXTRACT:
                return R.string.app_action_dialog_extract;
            case ACTION_DEX2OAT:
                return R.string.app_action_dialog_dex2oat;
            case ACTION_CLEAR_DEX2OAT:
                return R.string.app_action_dialog_clear_dex2oat;
            case ACTION_PREVENT_UNINSTALL:
                return R.string.app_action_dialog_prevent_uninstall;
            case ACTION_RESTORE_UNINSTALL:
                return R.string.app_action_dialog_restore_uninstall;
            default:
                return R.string.main_tip_title;
        }
    }

    /**
     * Maps an action code to its confirm message, whose format takes the selected-app count;
     * unknown codes use the default text.
     */
    private int getConfirmContentRes(int action) {
        switch (action) {
            case ACTION_UNINSTALL:
                return R.string.app_action_confirm_uninstall;
            case ACTION_CLEAR_DATA:
                return R.string.app_action_confirm_clear_data;
            case ACTION_FREEZE:
                return R.string.app_action_confirm_freeze;
            case ACTION_UNFREEZE:
                return R.string.app_action_confirm_unfreeze;
            case ACTION_EXTRACT:
                return R.string.app_action_confirm_extract;
            case ACTION_DEX2OAT:
                return R.string.app_action_confirm_dex2oat;
            case ACTION_CLEAR_DEX2OAT:
                return R.string.app_action_confirm_clear_dex2oat;
            case ACTION_PREVENT_UNINSTALL:
                return R.string.app_action_confirm_prevent_uninstall;
            case ACTION_RESTORE_UNINSTALL:
                return R.string.app_action_confirm_restore_uninstall;
            default:
                return R.string.app_action_confirm_default;
        }
    }

}
