/*
 * Builds a flashable module zip that mirrors the user's selected thermal-control file paths under
 * its system directory, optionally adds a fake-temperature or full-charge step to service.sh, and
 * moves the zip into a folder the user picked. The ViewModel owns the module list, the chosen
 * modes and the output folder, and this screen observes them. The folder is also written to saved
 * state and MMKV so it outlives the process. Pressing generate checks the selection, the folder
 * and root status, then shows a ConfirmDialog. Only that dialog's fragment result starts the
 * root-shell work on a background thread, which unpacks a template into a work directory, writes
 * new module files, repacks and cleans up.
 */
package com.example.ourom.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.common.base.BaseActivity;
import com.base.common.dialog.ConfirmDialog;
import com.base.common.dialog.LoadDialog;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MMKVStorageUtils;
import com.base.common.utils.MethodStatusUtils;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.ThreadUtils;
import com.example.ourom.R;
import com.example.ourom.adapter.ThermalModuleAdapter;
import com.example.ourom.bean.ThermalModuleBean;
import com.example.ourom.databinding.ActivityThermalRemoveBinding;
import com.example.ourom.viewmodel.ThermalRemoveActivityViewModel;
import com.topjohnwu.superuser.Shell;
import com.topjohnwu.superuser.io.SuFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ThermalRemoveActivity extends BaseActivity<ActivityThermalRemoveBinding, ThermalRemoveActivityViewModel> {

    /**
     * Key for the output folder in savedState; MMKV_OUTPUT_DIR below keys the same path in MMKV,
     * so the folder survives both recreation and a fresh launch.
     */
    private static final String KEY_OUTPUT_DIR = "output_dir_path";
    private static final String MMKV_OUTPUT_DIR = "ThermalRemoveActivity_outputDirPath";

    private ThermalModuleAdapter moduleAdapter;
    private ActivityResultLauncher<Uri> pickDirLauncher;
    private LoadDialog loadDialog;

    @Override
    protected ActivityThermalRemoveBinding getBinding() {
        return ActivityThermalRemoveBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initArgs(Intent intent, Bundle savedInstanceState) {

    }

    @Override
    protected ThermalRemoveActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(ThermalRemoveActivityViewModel.class);
    }

    @Override
    protected void initView() {
        // Created once here; it is shown when generation is confirmed and dismissed on the success
        // path and inside failGenerate.
        loadDialog = LoadDialog.newInstance(getSupportFragmentManager(), "", false, false);
        moduleAdapter = new ThermalModuleAdapter();
        binding.rvModules.setLayoutManager(new LinearLayoutManager(this));
        binding.rvModules.setAdapter(moduleAdapter);

        viewModel.getThermalModulesLiveData().observe(this, list -> moduleAdapter.submitList(list));
        // A null Boolean is treated as not loading, so the bar stays hidden until the ViewModel
        // posts true.
        viewModel.getLoadingLiveData().observe(this, isLoading -> binding.progressBar.setVisibility(isLoading != null && isLoading ? android.view.View.VISIBLE : android.view.View.GONE));
        viewModel.getSelectedModeLiveData().observe(this, this::refreshModeUi);
        // Fires for restored values and for new picks alike, so each non-empty folder is written
        // to both stores; an empty value leaves the earlier stored path untouched.
        viewModel.getOutputDirLiveData().observe(this, value -> {
            binding.tvOutputDirPath.setText(value);
            if (!TextUtils.isEmpty(value)) {
                // Save to current saved state
                savedState.putString(KEY_OUTPUT_DIR, value);
                // Also save to MMKV
                MMKVStorageUtils.put(MMKV_OUTPUT_DIR, value);
            }
        });
    }

    @Override
    protected void initData() {
        // Loads only when the LiveData is still null, so a recreated activity reuses the
        // ViewModel's list instead of rescanning.
        if (viewModel.getThermalModulesLiveData().getValue() == null) {
            viewModel.loadThermalModules();
        }

        // Restore order is ViewModel value, then savedState, then MMKV; the first non-empty one
        // wins and setOutputDir sends it back through the observer above, which stores it again.
        if (TextUtils.isEmpty(viewModel.getOutputDirLiveData().getValue())) {
            String cacheDir = savedState.getString(KEY_OUTPUT_DIR);
            // If no state saved, try MMKV
            if (TextUtils.isEmpty(cacheDir)) {
                cacheDir = MMKVStorageUtils.getString(MMKV_OUTPUT_DIR);
            }
            if (!TextUtils.isEmpty(cacheDir)) {
                viewModel.setOutputDir(cacheDir);
            }
        }
    }

    @Override
    protected void initListener() {
        // The persistable grant keeps access to the tree across restarts; the URI is turned into
        // an absolute path because the later mv runs in a shell, and an empty conversion is
        // ignored so the previous folder stays.
        pickDirLauncher = registerForActivityResult(
                new ActivityResultContracts.OpenDocumentTree(),
                uri -> {
                    if (uri != null) {
                        getContentResolver().takePersistableUriPermission(
                                uri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        String pathResult = MethodUtils.uriToAbsolutePath(uri);
                        if (!TextUtils.isEmpty(pathResult)) {
                            viewModel.setOutputDir(pathResult);
                        }
                    }
                });

        binding.ivBack.setOnClickListener(v -> finish());
        binding.clOutputDir.setOnClickListener(v -> pickDirLauncher.launch(null));
        // Mode 0 is fake temperature and 1 is full charge, matching the checks made when
        // service.sh is written and in refreshModeUi.
        binding.clModeFake.setOnClickListener(v -> viewModel.toggleMode(0));
        binding.clModeFull.setOnClickListener(v -> viewModel.toggleMode(1));
        // Checks run in order (selection, folder, root) and the first failure shows a snackbar and
        // stops; passing them only opens the confirmation dialog.
        binding.tvGenerate.setOnClickListener(p -> {
            List<ThermalModuleBean> selectedModules = getSelectedModules();
            if (selectedModules.isEmpty()) {
                MethodUtils.showSnackbar(getString(R.string.thermal_remove_select_module_tip));
                return;
            }
            // Reads the displayed text rather than the ViewModel value; the background work also
            // builds its destination from this TextView.
            if (TextUtils.isEmpty(binding.tvOutputDirPath.getText())) {
                MethodUtils.showSnackbar(getString(R.string.thermal_remove_output_dir_empty));
                return;
            }
            List<String> selectedPaths = new ArrayList<>();
            for (ThermalModuleBean moduleBean : selectedModules) {
                selectedPaths.add(moduleBean.getPath());
            }

            if (!DataConstants.isIsRoot()) {
                MethodUtils.showSnackbar(getString(R.string.main_disclaimer_item1));
                return;
            }
            ConfirmDialog dialog = ConfirmDialog.newInstance(
                    getString(R.string.thermal_remove_confirm_title),
                    getString(R.string.thermal_remove_confirm_content),
                    1,
                    Gravity.START);
            dialog.show(getSupportFragmentManager());
        });

        // Only a result whose "confirmed" flag is true starts generation; false or an absent key
        // (getBoolean returns false) does nothing.
        getSupportFragmentManager().setFragmentResultListener("ConfirmDialog_result", this, (requestKey, result) -> {
            boolean confirmed = result.getBoolean("confirmed");
            if (confirmed) {
                loadDialog.show(getSupportFragmentManager());
                ThreadUtils.execute(() -> {
                    final String nitiFileDir = DataConstants.getFileDir() + "/thermal";
                    final String busyboxPath = DataConstants.getBusybox();
                    // Gives a name of the form maker_model_title.zip, each part passed through
                    // shellHandle first because the name goes into shell commands.
                    final String zipFileName = MethodUtils.shellHandle(Build.MANUFACTURER) + "_"
                            + MethodUtils.shellHandle(Build.MODEL) + "_"
                            + MethodUtils
                                    .shellHandle(getResources().getString(R.string.system_features_thermal_title))
                            + ".zip";

                    // The selection is read again here, so it reflects the list at confirm time.
                    List<ThermalModuleBean> selectedModuleList = getSelectedModules();
                    List<String> selectedModules = new ArrayList<>();
                    for (ThermalModuleBean moduleBean : selectedModuleList) {
                        selectedModules.add(moduleBean.getPath());
                    }

                    // 在后台线程里创建一个目录
                    File file = new File(nitiFileDir);
                    if (!file.exists()) {
                        file.mkdir();
                    }

                    // One call clears the work directory, copies the template zip in, changes into
                    // the directory and unpacks; the cd also sets the working directory that the
                    // later 7z command uses, and a failed result aborts through failGenerate.
                    Shell.Result unzipResult = Shell.cmd("rm -rf " + nitiFileDir + "/*",
                            busyboxPath + "cp " + DataConstants.getNitiFile() + "removeThermal.zip " + nitiFileDir
                                    + "/removeThermal.zip",
                            "cd " + nitiFileDir,
                            busyboxPath + "unzip -x ./removeThermal.zip")
                            .exec();
                    if (!unzipResult.isSuccess()) {
                        failGenerate(nitiFileDir);
                        return;
                    }
                    // Drops the template's own zip, module.prop and service.sh so the generated
                    // versions below replace them.
                    Shell.cmd("rm -rf " + nitiFileDir + "/removeThermal.zip",
                            "rm -rf " + nitiFileDir + "/module.prop",
                            "rm -rf " + nitiFileDir + "/service.sh")
                            .exec();

                    final String moduleProp = "id=removeThermalSample\n" +
                            "name=移除温控\n" +
                            "version=v1.0\n" +
                            "versionCode=1\n" +
                            "author=SampleAuthor\n" +
                            "description=以空文件的形式移除温控，充电满速\n" +
                            "minMagisk=2040\n";
                    MethodUtils.fileWriter(nitiFileDir + "/module.prop", moduleProp);
                    Shell.cmd("chmod 0644 " + nitiFileDir + "/module.prop").exec();
                    StringBuilder serviceShBuilder = new StringBuilder();
                    serviceShBuilder
                            .append(
                                    "#!/system/bin/sh\n# 请尽量使用$MODDIR获取本模块路径，即使Magisk将来更改挂载路径也依然有效\n# 编写你的shell脚本，service.sh是和开机并行运行的，可写死循环脚本\nMODDIR=${0%/*}\n\n");

                    // The set may hold 0, 1, both or neither, and each mode is handled on its own.
                    Set<Integer> selectedModes = viewModel.getSelectedModeLiveData().getValue();
                    if (selectedModes != null && selectedModes.contains(0)) { // Mode Fake Temp
                        // The script polls sys.boot_completed once a second and then waits 25 more
                        // seconds before writing any value.
                        serviceShBuilder.append(
                                "while [ \"$(getprop sys.boot_completed)\" != \"1\" ]; do\n    sleep 1\ndone\nsleep 25\n");
                        // 写入温度值
                        if (new SuFile("/sys/class/power_supply/battery/temperature").exists()) {
                            serviceShBuilder.append("echo ").append(binding.tvModeFakeTemp.getText().toString())
                                    .append(" > /sys/class/power_supply/battery/temperature\n");
                        }
                        // The temp node gets the same text with a 0 appended, e.g. "35" writes 35
                        // to temperature and 350 to temp; unlike the line above, this one is added
                        // without an existence check.
                        serviceShBuilder.append("echo ").append(binding.tvModeFakeTemp.getText().toString())
                                .append("0 > /sys/class/power_supply/battery/temp\n");
                    }
                    if (selectedModes != null && selectedModes.contains(1)) { // Mode Full Charge
                        // sed strips everything up to the last "thermal_zone", sort -n and tail -1
                        // keep the largest index, e.g. zones 0 to 87 yield "87", which is written
                        // to number.
                        List<String> temperatureFolder = Shell.cmd(
                                busyboxPath
                                        + "find /sys/class/thermal/ | grep thermal_zone | sed 's/.*thermal_zone//' | sort -n | tail -1")
                                .exec().getOut();
                        if (!temperatureFolder.isEmpty()) {
                            // 追加脚本内容
                            serviceShBuilder.append("full_charge\n");
                            // 建文件夹并拷贝文件
                            Shell.cmd(
                                    busyboxPath + "mkdir -p " + nitiFileDir + "/system/bin",
                                    busyboxPath + "cp " + DataConstants.getNitiFile() + "full_charge " + nitiFileDir
                                            + "/system/bin/full_charge",
                                    "chmod 0777 " + nitiFileDir + "/system/bin/full_charge").exec();
                            // 写温控温度记录台数
                            MethodUtils.fileWriter(nitiFileDir + "/number", temperatureFolder.get(0));
                        } else {
                            // With no zone found, full_charge is neither added nor copied and
                            // number is "0", as when mode 1 is not chosen.
                            MethodUtils.fileWriter(nitiFileDir + "/number", "0");
                        }
                    } else {
                        MethodUtils.fileWriter(nitiFileDir + "/number", "0");
                    }
                    // number is written on every path, so it always exists when the zip is packed.
                    Shell.cmd("chmod 0644 " + nitiFileDir + "/number").exec();

                    MethodUtils.fileWriter(nitiFileDir + "/service.sh", serviceShBuilder.toString());
                    Shell.cmd("chmod 0644 " + nitiFileDir + "/service.sh").exec();

                    // 在模块的 system 目录下创建所选温控文件的路径
                    for (String module : selectedModules) {
                        // substring(8) drops the eight characters of "/system/", e.g.
                        // "/system/vendor/etc/x.conf" becomes "vendor/etc/x.conf" under the
                        // module's system directory; other paths are passed unchanged.
                        if (module.startsWith("/system/"))
                            module = module.substring(8);
                        MethodStatusUtils.mkdirPath(nitiFileDir + "/system", module);
                    }

                    // 打包模块
                    Shell.Result zipResult = Shell.cmd(
                            DataConstants.getNitiFile()
                                    + "7z a -tzip "
                                    + zipFileName // 添加压缩文件名
                                    + " META-INF system customize.sh module.prop service.sh post-fs-data.sh system.prop number") // 将指定文件或文件夹打包为 zip
                            .exec();
                    if (!zipResult.isSuccess()) {
                        failGenerate(nitiFileDir);
                        return;
                    }

                    // Only the destination is quoted with shellQuote, since the chosen folder may
                    // contain spaces or quotes; a failed move goes through failGenerate.
                    Shell.Result moveResult = Shell.cmd("mv " + nitiFileDir + "/" + zipFileName + " "
                            + shellQuote(binding.tvOutputDirPath.getText().toString() + "/" + zipFileName))
                            .exec();
                    if (!moveResult.isSuccess()) {
                        failGenerate(nitiFileDir);
                        return;
                    }
                    // Success path: remove the work directory, report and close the loading
                    // dialog.
                    Shell.cmd("rm -rf " + nitiFileDir).exec();
                    MethodUtils.showSnackbar(getString(R.string.system_features_thermal_title_success));
                    loadDialog.dismiss();
                }); // Close ThreadUtils.execute
            } // Close if(confirmed)
        }); // Close setFragmentResultListener
    }

    // Removes the work directory and reports that no module zip was produced
    private void failGenerate(String nitiFileDir) {
        Shell.cmd("rm -rf " + nitiFileDir).exec();
        MethodUtils.showSnackbar(getString(R.string.show65));
        loadDialog.dismiss();
    }

    // Wraps a value in single quotes so the shell treats it as one argument
    private static String shellQuote(String value) {
        // Each quote closes the string, adds an escaped quote and reopens it, e.g. a'b becomes
        // 'a'\''b'.
        return "'" + value.replace("'", "'\\''") + "'";
    }

    /**
     * Returns a new list of the beans whose isSelected is true; a null LiveData value gives an
     * empty list, which callers treat as nothing selected.
     */
    private List<ThermalModuleBean> getSelectedModules() {
        List<ThermalModuleBean> list = viewModel.getThermalModulesLiveData().getValue();
        List<ThermalModuleBean> result = new ArrayList<>();
        if (list != null) {
            for (ThermalModuleBean bean : list) {
                if (bean.isSelected()) {
                    result.add(bean);
                }
            }
        }
        return result;
    }

    /**
     * Each radio icon follows membership of its mode in the set on its own; a null set shows both
     * unselected.
     */
    private void refreshModeUi(Set<Integer> selectedModes) {
        binding.ivModeFakeRadio.setImageResource(selectedModes != null && selectedModes.contains(0) ? R.drawable.ic_select_58b35c : R.drawable.ic_unselect);
        binding.ivModeFullRadio.setImageResource(selectedModes != null && selectedModes.contains(1) ? R.drawable.ic_select_58b35c : R.drawable.ic_unselect);
    }
}
