/*
 * Hosts two AppListFragment instances, one for user apps and one for system apps, in a single
 * container switched by hide/show. A shared search box and select-all checkbox act on whichever
 * tab is visible. Batch actions go through AppActionDialog: a fragment result asks for an extract
 * directory, which comes from MMKV or a folder picker before AppActionService starts, and a sticky
 * AppActionFinishBean from EventBus updates the tab recorded in actionOnUserTab. Import and export
 * of disabled-app lists run shell commands through libsu after a ConfirmDialog, told apart by the
 * position code in its result. The system tab is added only once the user tab reports its first
 * load.
 */
package com.example.ourom.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.base.common.base.BaseActivity;
import com.base.common.base.BaseViewModel;
import com.base.common.dialog.ConfirmDialog;
import com.base.common.dialog.ProgressDialog;
import com.base.common.dialog.TipDialog;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MMKVStorageUtils;
import com.base.common.utils.MethodUtils;
import com.example.ourom.R;
import com.example.ourom.bean.AppInfoBean;
import com.example.ourom.databinding.ActivityAppManagerBinding;
import com.example.ourom.dialog.AppActionDialog;
import com.example.ourom.eventbusbean.AppActionFinishBean;
import com.example.ourom.fragment.AppListFragment;
import com.example.ourom.service.AppActionService;
import com.topjohnwu.superuser.Shell;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 应用管理界面
 */
public class AppManagerActivity extends BaseActivity<ActivityAppManagerBinding, BaseViewModel> {

    /**
     * Tags let initArgs find fragments the FragmentManager restored after recreation, so a second
     * copy is not added.
     */
    private static final String TAG_USER   = "tag_user_apps";
    private static final String TAG_SYSTEM = "tag_system_apps";
    /**
     * Position codes that tell the import and export confirmations apart, since both answer under
     * the same "ConfirmDialog_result" key.
     */
    private static final int CONFIRM_POS_APP_MGR_IMPORT = 701;
    private static final int CONFIRM_POS_APP_MGR_EXPORT = 702;
    /**
     * When a fragment result arrives under this key, the hidden system tab is added.
     */
    public static final String FRAGMENT_RESULT_REQUEST_USER_APPS_LOADED = "fragment_result_request_user_apps_loaded";
    /**
     * MMKV key for the last chosen extract directory. Once it is set, later extracts skip the
     * folder picker.
     */
    private static final String MMKV_APP_ACTION_EXTRACT_DIR_KEY = "app_action_extract_dir";

    private AppListFragment userFragment;
    private AppListFragment systemFragment;
    /**
     * Visible tab. The search box, the select-all checkbox and the confirm button all act on the
     * fragment it selects.
     */
    private boolean isUserTab = true;

    /**
     * The three launchers are registered in initListener, which happens during activity setup as
     * registerForActivityResult requires.
     */
    private ActivityResultLauncher<String[]> pickImportFileLauncher;
    private ActivityResultLauncher<Uri> pickExportDirLauncher;
    private ActivityResultLauncher<Uri> pickExtractDirLauncher;

    /**
     * 提取操作需要先选目录，因此把“已选应用列表”缓存到这里。
     */
    private ArrayList<AppInfoBean> pendingExtractApps;

    /**
     * The tab whose selection was passed to the last action dialog.
     */
    private boolean actionOnUserTab = true;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are saved so that, if the activity is recreated while the folder picker is
        // open or an action runs, the extract list and the tab to update survive.
        outState.putParcelableArrayList("pending_extract_apps", pendingExtractApps);
        outState.putBoolean("action_on_user_tab", actionOnUserTab);
    }

    @Override
    protected ActivityAppManagerBinding getBinding() {
        return ActivityAppManagerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initArgs(Intent intent, Bundle savedInstanceState) {
        // Reuses fragments restored by tag. initView creates new ones only when a lookup returns
        // null.
        userFragment   = (AppListFragment) getSupportFragmentManager()
                .findFragmentByTag(TAG_USER);
        systemFragment = (AppListFragment) getSupportFragmentManager()
                .findFragmentByTag(TAG_SYSTEM);
        if (savedInstanceState != null) {
            pendingExtractApps = savedInstanceState.getParcelableArrayList("pending_extract_apps");
            actionOnUserTab = savedInstanceState.getBoolean("action_on_user_tab", true);
        }
    }

    @Override
    protected BaseViewModel initViewModel() {
        // The screen keeps no view model state, so the base receives null.
        return null;
    }

    @Override
    protected void initView() {
        if (userFragment == null) {
            // The flag passed is false for the user-apps list and true for the system-apps list.
            userFragment = AppListFragment.newInstance(false);
        }
        if (systemFragment == null) {
            systemFragment = AppListFragment.newInstance(true);
        }
        // 默认显示第一个 tab（用户应用）
        selectTab(true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Adding the system fragment only after the user list has loaded delays its loading until
        // then.
        getSupportFragmentManager().setFragmentResultListener(FRAGMENT_RESULT_REQUEST_USER_APPS_LOADED, this, (requestKey, result) -> {
            // “用户应用首次加载完成”后再预加载系统应用 Fragment
            ensureSystemFragmentPreloaded();
        });

        getSupportFragmentManager().setFragmentResultListener("ConfirmDialog_result", this, (requestKey, result) -> {
            // Only confirmed results go on, and positions other than the two codes are ignored.
            // Each toast is shown as its picker opens.
            if (!result.getBoolean("confirmed")) return;
            int position = result.getInt("position", -1);
            if (position == CONFIRM_POS_APP_MGR_IMPORT) {
                pickImportFileLauncher.launch(new String[]{"text/plain"});
                Toast.makeText(this, getString(R.string.show79), Toast.LENGTH_LONG).show();
            } else if (position == CONFIRM_POS_APP_MGR_EXPORT) {
                pickExportDirLauncher.launch(null);
                Toast.makeText(this, getString(R.string.show78), Toast.LENGTH_LONG).show();
            }
        });

        getSupportFragmentManager().setFragmentResultListener("AppActionDialog_pick_extract_dir", this, (requestKey, result) -> {
            // The dialog hands over its selected apps. A saved directory starts extraction at
            // once; otherwise the picker is opened and the list waits in pendingExtractApps.
            pendingExtractApps = result.getParcelableArrayList("selected_apps");
            String dir = MMKVStorageUtils.getString(MMKV_APP_ACTION_EXTRACT_DIR_KEY);
            if (!TextUtils.isEmpty(dir)) {
                startExtractAction(dir);
            } else {
                pickExtractDirLauncher.launch(null);
                Toast.makeText(this, getString(R.string.app_action_extract_pick_dir_tip), Toast.LENGTH_LONG).show();
            }
        });

        // 选择提取 APK 的目标目录
        pickExtractDirLauncher = registerForActivityResult(
                new ActivityResultContracts.OpenDocumentTree(),
                uri -> {
                    // Cancelling clears the pending list so that a later directory pick cannot
                    // start an extract the user abandoned.
                    if (uri == null) {
                        // 用户取消选择目录 -> 仅清空缓存，避免后续误触发
                        pendingExtractApps = null;
                        return;
                    }
                    // 持久化目录的读写权限
                    getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    // If the tree URI cannot be converted to a path, nothing starts and the
                    // pending list is cleared. A usable path is saved so later extracts skip the
                    // picker.
                    String directory = MethodUtils.uriToAbsolutePath(uri);
                    if (TextUtils.isEmpty(directory)) {
                        pendingExtractApps = null;
                        return;
                    }
                    MMKVStorageUtils.put(MMKV_APP_ACTION_EXTRACT_DIR_KEY, directory);
                    startExtractAction(directory);
                }
        );

        // 导入清单
        pickImportFileLauncher = registerForActivityResult(
                new ActivityResultContracts.OpenDocument(),
                uri -> {
                    if (uri == null) return;
                    // A failure to persist read permission is ignored; reading goes on with the
                    // converted path.
                    try {
                        getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } catch (SecurityException ignore) {
                    }
                    String filePath = MethodUtils.uriToAbsolutePath(uri);
                    if (TextUtils.isEmpty(filePath)) {
                        MethodUtils.showSnackbar(getString(R.string.show65));
                        return;
                    }
                    // The path must end in .txt, checked case-insensitively.
                    if (!filePath.toLowerCase(Locale.ROOT).endsWith(".txt")) {
                        MethodUtils.showSnackbar(getString(R.string.show66));
                        return;
                    }
                    // The file is read through the busybox cat command, one output entry per line.
                    // The first line is a type marker: "user" refreshes the user list, "system"
                    // the system list, "Orlinde" both, and anything else or an empty file shows an
                    // error.
                    List<String> importedPackages = Shell.cmd(DataConstants.getBusybox() + "cat " + shellQuote(filePath)).exec().getOut();
                    AppListFragment appListFragment;
                    if(!importedPackages.isEmpty()){
                        if("user".equals(importedPackages.get(0))){
                            appListFragment = userFragment;
                        }else if("system".equals(importedPackages.get(0))){
                            appListFragment = systemFragment;
                        }else if("Orlinde".equals(importedPackages.get(0))){
                            appListFragment = null;
                        }else{
                            MethodUtils.showSnackbar(getString(R.string.show67));
                            return;
                        }
                    }else {
                        MethodUtils.showSnackbar(getString(R.string.show67));
                        return;
                    }
                    // 移除清单类型标记
                    importedPackages.remove(0);
                    // Each remaining non-empty line becomes one quoted "pm disable-user" command,
                    // and they all run as one batch. For example, "user", "com.a", "", "com.b"
                    // gives two commands.
                    StringBuilder builder = new StringBuilder();
                    for(String appPackageName : importedPackages){
                        if(TextUtils.isEmpty(appPackageName)){
                            continue;
                        }
                        builder.append("pm disable-user ").append(shellQuote(appPackageName)).append("\n");
                    }
                    Shell.cmd(builder.toString()).submit(result -> {
                        if (result.isSuccess()) {
                            // 操作成功
                            MethodUtils.showSnackbar(getString(R.string.show68));
                        }else{
                            MethodUtils.showSnackbar(getString(R.string.show65));
                        }
                        // 重置搜索与全选状态
                        binding.etSearch.setText("");
                        // Unchecking fires the checkbox listener, which also clears the visible
                        // tab's selection, but only if the box was checked.
                        binding.cbSelectAll.setChecked(false);
                        // A null target means the marker was "Orlinde", so both lists are
                        // reloaded.
                        if(appListFragment != null){
                            appListFragment.refreshAppList();
                        }else{
                            if(userFragment != null) userFragment.refreshAppList();
                            if(systemFragment != null) systemFragment.refreshAppList();
                        }
                    });
                });

        // 导出清单
        pickExportDirLauncher = registerForActivityResult(
                new ActivityResultContracts.OpenDocumentTree(),
                uri -> {
                    if (uri == null) return;
                    getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    String exportPath = MethodUtils.uriToAbsolutePath(uri);
                    // Export needs both fragments, because each file is built from that fragment's
                    // full list through getAllApps.
                    if (TextUtils.isEmpty(exportPath) || userFragment == null || systemFragment == null) {
                        return;
                    }
                    // 按用户应用/系统应用分别生成已禁用应用清单
                    StringBuilder userBuilder = new StringBuilder("user\n");
                    // The user file starts with the "user" marker line followed by the package
                    // names flagged as disabled, the same layout the import reads.
                    List<AppInfoBean> currentInUserFragment = userFragment.getAllApps();
                    for (int i = 0; i < currentInUserFragment.size(); i++) {
                        AppInfoBean item = currentInUserFragment.get(i);
                        if (item.isDisableFlg()) {
                            userBuilder.append(item.getPackageName());
                            if (i != currentInUserFragment.size() - 1) {
                                userBuilder.append("\n");
                            }
                        }
                    }
                    // The system file is built the same way under the "system" marker.
                    StringBuilder systemBuilder = new StringBuilder("system\n");
                    List<AppInfoBean> currentInSystemFragment = systemFragment.getAllApps();
                    for (int i = 0; i < currentInSystemFragment.size(); i++) {
                        AppInfoBean item = currentInSystemFragment.get(i);
                        if (item.isDisableFlg()) {
                            systemBuilder.append(item.getPackageName());
                            if (i != currentInSystemFragment.size() - 1) {
                                systemBuilder.append("\n");
                            }
                        }
                    }
                    // Two echo commands write the lists into the chosen directory under file names
                    // taken from string resources. Paths are single-quoted, and the content sits
                    // inside double quotes.
                    Shell.cmd("echo \"" + userBuilder.toString() + "\" > " + shellQuote(exportPath + "/" + getString(R.string.show62)),
                                    "echo \"" + systemBuilder.toString() + "\" > " + shellQuote(exportPath + "/" + getString(R.string.show63)))
                            .submit(result -> {
                                if (result.isSuccess()) {
                                    // On success a tip names both written files with their
                                    // directory.
                                    TipDialog.newInstance(getString(R.string.main_tip_title),
                                                    getString(R.string.show64, exportPath, getString(R.string.show62), exportPath, getString(R.string.show63)),
                                                    Gravity.START)
                                            .show(getSupportFragmentManager());
                                }else {
                                    MethodUtils.showSnackbar(getString(R.string.show65));
                                }
                            });
                });

        binding.ivBack.setOnClickListener(v -> finish());
        binding.llTabUser.setOnClickListener(v -> {
            // A click on the tab already shown does nothing, so the search and selection are not
            // reset.
            if (!isUserTab) selectTab(true);
        });
        binding.llTabSystem.setOnClickListener(v -> {
            if (isUserTab) selectTab(false);
        });

        // 搜索
        binding.etSearch.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(android.text.Editable s) {
                // Only the visible tab is filtered. selectTab clears the text on every switch, so
                // the other tab never keeps a stale filter.
                AppListFragment f = isUserTab ? userFragment : systemFragment;
                if (f != null) f.filterByKeyword(s.toString());
            }
        });

        // 全选
        binding.cbSelectAll.setOnCheckedChangeListener((btn, checked) -> {
            AppListFragment f = isUserTab ? userFragment : systemFragment;
            // Checking or unchecking applies only to the visible tab.
            if (f != null) f.selectAll(checked);
        });

        // 导入清单
        binding.clImport.setOnClickListener(v -> {
            // Import and export need root, so without it the confirm dialog never opens.
            if(!DataConstants.isIsRoot()){
                MethodUtils.showSnackbar(getString(R.string.main_disclaimer_item1));
                return;
            }
            ConfirmDialog.newInstance(getString(R.string.show69), getString(R.string.show70), CONFIRM_POS_APP_MGR_IMPORT, Gravity.START)
                    .show(getSupportFragmentManager());
        });

        // 导出清单
        binding.clExport.setOnClickListener(v -> {
            if(!DataConstants.isIsRoot()){
                MethodUtils.showSnackbar(getString(R.string.main_disclaimer_item1));
                return;
            }
            ConfirmDialog.newInstance(getString(R.string.show71), getString(R.string.show72), CONFIRM_POS_APP_MGR_EXPORT, Gravity.START)
                    .show(getSupportFragmentManager());
        });

        // 确认操作（弹操作类型选择对话框）
        binding.fabConfirm.setOnClickListener(v -> {
            AppListFragment f = isUserTab ? userFragment : systemFragment;
            if (f == null) return;
            // An empty selection is reported before the root check.
            List<AppInfoBean> selected = f.getSelectedApps();
            if (selected.isEmpty()) {
                MethodUtils.showSnackbar(getString(R.string.show73));
                return;
            }
            if(!DataConstants.isIsRoot()){
                MethodUtils.showSnackbar(getString(R.string.main_disclaimer_item1));
                return;
            }
            // 把“选中的应用列表”传递给操作对话框处理
            actionOnUserTab = isUserTab;
            // The selection is copied before it goes to the dialog. The tab saved just before this
            // lets the finish event update the tab the action came from, even after the user
            // switches.
            AppActionDialog.newInstance(new ArrayList<>(selected)).show(getSupportFragmentManager());
        });
    }

    /**
     * 接收异步服务执行完成后的 EventBus 粘性事件，
     * 根据操作类型更新本地列表项状态。
     *
     * <ul>
     *   <li>操作 0：从列表移除成功处理的应用</li>
     *   <li>操作 2 / 3：更新成功应用的禁用标记</li>
     * </ul>
     * 存在失败项时弹窗列出失败的应用。
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onAppActionFinish(AppActionFinishBean event) {
        // 消费 EventBus 粘性事件，避免重建 Activity 后再次收到
        EventBus.getDefault().removeStickyEvent(AppActionFinishBean.class);

        // Only the list of the tab the action was started from is updated.
        AppListFragment currentFragment = actionOnUserTab ? userFragment : systemFragment;
        // Only uninstall, freeze and unfreeze change the list. Any other action code, extract
        // included, leaves it as it is.
        if (currentFragment != null) {
            switch (event.getAction()) {
                case AppActionDialog.ACTION_UNINSTALL:
                    currentFragment.removeApps(event.getSuccessApps());
                    break;
                case AppActionDialog.ACTION_FREEZE:
                case AppActionDialog.ACTION_UNFREEZE:
                    currentFragment.updateAppsDisableFlg(event.getSuccessApps());
                    break;
                default:
                    break;
            }
        }
        // 提示执行失败的应用
        if (!event.isAllSuccess()) {
            // Builds one bulleted line per failed app name under the failure heading, and trims
            // the last newline.
            StringBuilder sb = new StringBuilder(getString(R.string.app_action_failed_tip));
            sb.append("\n");
            for (String name : event.getFailedAppNames()) {
                sb.append("• ").append(name).append("\n");
            }
            TipDialog.newInstance(getString(R.string.main_tip_title), sb.toString().trim(), Gravity.START)
                    .show(getSupportFragmentManager());
        }
    }
    
    // ─────────────────────────── 工具方法 ───────────────────────────

    /**
     * 切换 Tab，使用 show/hide 模式复用 Fragment，避免重复 attach。
     * @param showUser true=切换到用户应用 Tab，false=切换到系统应用 Tab
     */
    private void selectTab(boolean showUser) {
        // isUserTab is set first because clearing the search box and the checkbox below fires
        // their listeners, which must reach the newly shown tab.
        isUserTab = showUser;

        // ── show / hide Fragment ─────────────────────────────────────────────
        // 首次进入时用 add；之后切换时用 show + hide，避免 Fragment 重复销毁重建
        Fragment target = showUser ? userFragment : systemFragment;
        String  tag     = showUser ? TAG_USER : TAG_SYSTEM;
        Fragment other  = showUser ? systemFragment : userFragment;
        switchFragment(target, tag, other);

        // ── 清空搜索框 ──────────────────────────────────────────────────────
        binding.etSearch.setText("");

        // ── 重置全选 CheckBox ────────────────────────────────────────────────
        binding.cbSelectAll.setChecked(false);

        // ── 更新 Tab 图标与文字颜色 ───────────────────────────────────────────
        int colorActive = com.base.common.R.color.base_common_C_2ECC9A;
        // The active color goes to the icon and label of the selected tab and gray to the other.
        int colorInactive = com.base.common.R.color.base_common_gray;
        if (showUser) {
            binding.ivTabUser.setColorFilter(getResources().getColor(colorActive, getTheme()));
            binding.tvTabUser.setTextColor(getResources().getColor(colorActive, getTheme()));
            binding.ivTabSystem.setColorFilter(getResources().getColor(colorInactive, getTheme()));
            binding.tvTabSystem.setTextColor(getResources().getColor(colorInactive, getTheme()));
        } else {
            binding.ivTabUser.setColorFilter(getResources().getColor(colorInactive, getTheme()));
            binding.tvTabUser.setTextColor(getResources().getColor(colorInactive, getTheme()));
            binding.ivTabSystem.setColorFilter(getResources().getColor(colorActive, getTheme()));
            binding.tvTabSystem.setTextColor(getResources().getColor(colorActive, getTheme()));
        }
    }

    private void ensureSystemFragmentPreloaded() {
        // The user-load result can arrive late, so nothing is done if the activity is going away
        // or the fragment is already added.
        if (isFinishing() || isDestroyed()) return;
        if (systemFragment == null || systemFragment.isAdded()) return;

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Added and hidden in the same transaction, so the fragment loads in the background
        // without showing. State loss is allowed because the result may arrive after state was
        // saved.
        ft.add(R.id.fragmentContainer, systemFragment, TAG_SYSTEM);
        ft.hide(systemFragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * 隐藏另一个已添加的 Fragment；目标 Fragment 未添加时 add，否则 show。
     * @param target  要显示的 Fragment
     * @param tag     Fragment 标签，用于恢复
     * @param other   当前可见的 Fragment，将被 hide
     */
    private void switchFragment(Fragment target, String tag, Fragment other) {
        // One transaction hides the other fragment if it is added, then adds the target on first
        // use or shows it afterwards.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (other != null && other.isAdded()) ft.hide(other);
        if (!target.isAdded()) {
            ft.add(R.id.fragmentContainer, target, tag);
        } else {
            ft.show(target);
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * 对待提取的应用启动 APK 提取任务，并显示进度弹窗。
     */
    private void startExtractAction(String extractDir) {
        // Every exit clears pendingExtractApps, so the same list is never extracted twice.
        if (TextUtils.isEmpty(extractDir) || pendingExtractApps == null || pendingExtractApps.isEmpty()) {
            pendingExtractApps = null;
            return;
        }

        AppActionService.start(this,
                4,
                pendingExtractApps,
                extractDir);

        // The progress total is the number of apps sent to the service.
        ProgressDialog.newInstance(getSupportFragmentManager(),
                        getString(R.string.main_tip_title),
                        getString(R.string.app_action_service_running),
                        pendingExtractApps.size(),
                        false)
                .show(getSupportFragmentManager());

        pendingExtractApps = null;
    }

    /**
     * 用单引号包裹 shell 参数，防止路径或包名中的特殊字符被 shell 解释。
     */
    private static String shellQuote(String value) {
        // Each embedded quote closes the quoted string, adds an escaped quote and reopens it. For
        // example, it's becomes 'it'\''s'.
        return "'" + value.replace("'", "'\\''") + "'";
    }

    @Override
    protected boolean useEventBus() {
        // Registers the activity with EventBus so onAppActionFinish, including its sticky event,
        // is delivered.
        return true;
    }
}
