/*
 * Collects live device status for a preview screen: CPU cores, GPU frequency and load, SELinux
 * mode, battery figures and time since boot. Each getX method hands its work to
 * ThreadUtils.execute, runs shell commands through libsu's Shell (decoded command text plus a
 * busybox prefix) or app utilities, fills a fresh bean and publishes it with postValue, which can
 * be called off the main thread. Observers read the results through the LiveData getters.
 * startRefresh repeats all five reads on a one-second fixed-delay schedule until stopRefresh or
 * onCleared shuts the executor down.
 */
package com.example.ourom.viewmodel;

import android.os.SystemClock;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.common.base.BaseApplication;
import com.base.common.base.BaseViewModel;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodStatusUtils;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.NativeMethodUtils;
import com.base.common.utils.ThreadUtils;
import com.example.ourom.R;
import com.example.ourom.bean.BatteryInfoBean;
import com.example.ourom.bean.CPUInfoBean;
import com.example.ourom.bean.GPUInfoBean;
import com.example.ourom.bean.SELinuxInfoBean;
import com.example.ourom.bean.SystemInfoBean;
import com.topjohnwu.superuser.Shell;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 给PreviewFragment使用
 */

public class PreviewFragmentViewModel extends BaseViewModel {
    /**
     * Holds the periodic refresh executor; it is non-null only between startRefresh and
     * stopRefresh.
     */
    private ScheduledExecutorService scheduledExecutor;
    //CPU信息
    private final MutableLiveData<List<CPUInfoBean>> cpuInfoBeanListLiveData = new MediatorLiveData<>();
    //GPU信息
    private final MutableLiveData<GPUInfoBean> gpuInfoLiveData=new MutableLiveData<>();
    //selinux信息
    private final MutableLiveData<SELinuxInfoBean> seLinuxInfoLiveData=new MutableLiveData<>();
    //电池信息
    private final MutableLiveData<BatteryInfoBean> batteryInfoLiveData=new MutableLiveData<>();
    //系统信息
    private final MutableLiveData<SystemInfoBean> systemInfoLiveData=new MutableLiveData<>();


    /**
     * The CPU list field is built as a MediatorLiveData but exposed as MutableLiveData; it is fed
     * only by postValue in getCpuInfoBeanList.
     */
    public MutableLiveData<List<CPUInfoBean>> getCpuInfoBeanListLiveData() {
        return cpuInfoBeanListLiveData;
    }

    public MutableLiveData<GPUInfoBean> getGpuInfoLiveData() {
        return gpuInfoLiveData;
    }

    public MutableLiveData<SELinuxInfoBean> getSeLinuxInfoLiveData() {
        return seLinuxInfoLiveData;
    }

    public MutableLiveData<BatteryInfoBean> getBatteryInfoLiveData() {
        return batteryInfoLiveData;
    }

    public MutableLiveData<SystemInfoBean> getSystemInfoLiveData() {
        return systemInfoLiveData;
    }

    public void getCpuInfoBeanList() {
        ThreadUtils.execute(()->{
            List<CPUInfoBean> cpuInfoBeanList=new ArrayList<>();
            //获取cpu核心数
            List<String> cmd_cpu_coreNum = Shell.cmd(DataConstants.getBusybox() + MethodUtils.decodeBase64(NativeMethodUtils.getShell125())).exec().getOut();
            int coreNum=0;
            // Empty output, or output that fails to parse, leaves coreNum at 0, so the loop below
            // never runs and an empty list is posted.
            if (!cmd_cpu_coreNum.isEmpty()) {
                try {
                    coreNum = Integer.parseInt(cmd_cpu_coreNum.get(0));
                } catch (Exception e) {
                    coreNum = 0;
                }
            }
            // For each core index k, three commands are built by placing k between the decoded
            // prefix and a fixed suffix, so a core's readings come from its own indexed path.
            for (int k = 0; k < coreNum; k++) {
                CPUInfoBean cpuInfoBean = new CPUInfoBean();
                List<String> cmd_cpu_nowFrequency = Shell.cmd(DataConstants.getBusybox() + MethodUtils.decodeBase64(NativeMethodUtils.getShell126()) + k + "/cpufreq/cpuinfo_cur_freq").exec().getOut();
                if (cmd_cpu_nowFrequency.isEmpty()) {
                    cpuInfoBean.setFrequency(0);
                } else {
                    try {
                        // Integer division by 1000 truncates, e.g. a reading of 1804800 becomes
                        // 1804; empty or unparsable output gives 0.
                        cpuInfoBean.setFrequency((int)(Long.parseLong(cmd_cpu_nowFrequency.get(0))/1000L));
                    } catch (Exception e) {
                        cpuInfoBean.setFrequency(0);
                    }
                }
                List<String> cmd_cpu_maxFrequency = Shell.cmd(DataConstants.getBusybox() + MethodUtils.decodeBase64(NativeMethodUtils.getShell126()) + k + "/cpufreq/scaling_max_freq").exec().getOut();
                if (cmd_cpu_maxFrequency.isEmpty()) {
                    cpuInfoBean.setMaxFrequency(0);
                } else {
                    try {
                        // Same scaling as the current frequency, but the quotient is passed as a
                        // long without an int cast.
                        cpuInfoBean.setMaxFrequency((Long.parseLong(cmd_cpu_maxFrequency.get(0))/1000L));
                    } catch (Exception e) {
                        cpuInfoBean.setMaxFrequency(0);
                    }
                }
                List<String> cmd_cpu_Online = Shell.cmd(DataConstants.getBusybox() + MethodUtils.decodeBase64(NativeMethodUtils.getShell126()) + k + "/online").exec().getOut();
                if (cmd_cpu_Online.isEmpty()) {
                    //默认是在线的
                    cpuInfoBean.setOnline(true);
                } else {
                    // Any first line other than exactly "0" counts as online, e.g. "1"; the line
                    // is compared without trimming.
                    cpuInfoBean.setOnline(!"0".equals(cmd_cpu_Online.get(0)));
                }
                cpuInfoBeanList.add(cpuInfoBean);
            }
            cpuInfoBeanListLiveData.postValue(cpuInfoBeanList);
        });
    }

    public void getGpuInfo() {
        ThreadUtils.execute(()->{
            // 创建 GPUInfoBean 实例
            GPUInfoBean gpuInfoBean = new GPUInfoBean();
            // 获取 GPU 的最大频率
            List<String> cmd_gpu_freq_max = Shell.cmd(DataConstants.getBusybox() + MethodUtils.decodeBase64(NativeMethodUtils.getShell127())).exec().getOut();
            // The flag makes the second command run only when the first gave no output or could
            // not be parsed.
            boolean maxFreqParsed = false;
            if (!cmd_gpu_freq_max.isEmpty()) {
                try {
                    // The primary reading is divided by 1,000,000 with truncation, e.g. 585000000
                    // becomes 585.
                    gpuInfoBean.setMaxFreq((int)(Long.parseLong(cmd_gpu_freq_max.get(0).trim()) / 1000000L));
                    maxFreqParsed = true;
                } catch (Exception e) {
                }
            }
            if (!maxFreqParsed) {
                // 如果第一个命令返回空或解析失败，尝试第二个命令
                List<String> cmd_gpu_freq_max_2 = Shell.cmd(DataConstants.getBusybox() + MethodUtils.decodeBase64(NativeMethodUtils.getShell250())).exec().getOut();
                if (!cmd_gpu_freq_max_2.isEmpty()) {
                    try {
                        // The fallback value is stored as read, with no scaling.
                        gpuInfoBean.setMaxFreq(Integer.parseInt(cmd_gpu_freq_max_2.get(0).trim()));
                    } catch (Exception e) {
                    }
                }
            }
            // 获取 GPU 的当前频率
            List<String> cmd_gpu_freq_now = Shell.cmd(DataConstants.getBusybox() + MethodUtils.decodeBase64(NativeMethodUtils.getShell128())).exec().getOut();
            // Same primary-then-fallback pattern as the maximum frequency, using a different pair
            // of commands.
            boolean curFreqParsed = false;
            if (!cmd_gpu_freq_now.isEmpty()) {
                try {
                    gpuInfoBean.setCurFreq((int)(Long.parseLong(cmd_gpu_freq_now.get(0).trim()) / 1000000L));
                    curFreqParsed = true;
                } catch (Exception e) {
                }
            }
            if (!curFreqParsed) {
                // 如果第一个命令返回空或解析失败，尝试第二个命令
                List<String> cmd_gpu_freq_now_2 = Shell.cmd(DataConstants.getBusybox() + MethodUtils.decodeBase64(NativeMethodUtils.getShell249())).exec().getOut();
                if (!cmd_gpu_freq_now_2.isEmpty()) {
                    try {
                        gpuInfoBean.setCurFreq(Integer.parseInt(cmd_gpu_freq_now_2.get(0).trim()));
                    } catch (Exception e) {
                    }
                }
            }
            // 获取 GPU 的负载信息
            List<String> cmd_gpu_load = Shell.cmd(DataConstants.getBusybox() + MethodUtils.decodeBase64(NativeMethodUtils.getShell129())).exec().getOut();
            if (!cmd_gpu_load.isEmpty()) {
                try {
                    // The first line is split on single spaces into a used value and a maximum,
                    // e.g. "30 100".
                    String[] temp = cmd_gpu_load.get(0).trim().split(" ");
                    gpuInfoBean.setGpuLoadProgress(Integer.parseInt(temp[0]));
                    gpuInfoBean.setGpuLoadMax(Integer.parseInt(temp[1]));
                    // Load percent rounds the ratio up to two decimals before scaling: 30/100
                    // gives 30%, while 1/3 gives 0.34 and so 34%.
                    gpuInfoBean.setGpuLoadStr(new BigDecimal(gpuInfoBean.getGpuLoadProgress()).divide(new BigDecimal(gpuInfoBean.getGpuLoadMax()), 2, RoundingMode.UP).multiply(new BigDecimal(100)).intValue() + "%");
                } catch (Exception e) {
                    // A missing second token, a non-numeric token or a zero maximum (BigDecimal
                    // division by zero) all end here. If the command printed nothing, no load
                    // string is set.
                    gpuInfoBean.setGpuLoadStr("0%");
                }
            }
            gpuInfoLiveData.postValue(gpuInfoBean);
        });
    }

    public void getSeLinuxInfo() {
        ThreadUtils.execute(()->{
            final SELinuxInfoBean seLinuxInfoBean = new SELinuxInfoBean();
            // Only the first output line of getenforce is used; no output becomes "" and falls
            // through to the unknown string.
            List<String> SELinuxStatusList=Shell.cmd("getenforce").exec().getOut();
            String SELinuxStatus = SELinuxStatusList.isEmpty() ? "" : SELinuxStatusList.get(0).trim();
            // 检查SELinux状态并设置相应的字符串资源
            if ("Enforcing".equalsIgnoreCase(SELinuxStatus)) {
                // Status strings come from app resources, so the shown text follows the device
                // locale.
                seLinuxInfoBean.setSelinuxStatus(BaseApplication.getInstance().getString(R.string.preview_selinux_enforcing));
            } else if ("Permissive".equalsIgnoreCase(SELinuxStatus)) {
                seLinuxInfoBean.setSelinuxStatus(BaseApplication.getInstance().getString(R.string.preview_selinux_permissive));
            } else if ("Disabled".equalsIgnoreCase(SELinuxStatus)) {
                seLinuxInfoBean.setSelinuxStatus(BaseApplication.getInstance().getString(R.string.preview_selinux_disabled));
            } else {
                // 如果状态为空或不是上述三种之一，则设置为默认或未知状态
                seLinuxInfoBean.setSelinuxStatus(BaseApplication.getInstance().getString(R.string.preview_selinux_unknown));
            }

            seLinuxInfoLiveData.postValue(seLinuxInfoBean);
        });


    }

    public void getBatteryInfo() {
        ThreadUtils.execute(()->{
            BatteryInfoBean batteryInfoBean=new BatteryInfoBean();
            BaseApplication application=BaseApplication.getInstance();
            batteryInfoBean.setVoltage(MethodUtils.getBatteryVoltage(application));
            batteryInfoBean.setTemp(MethodUtils.getBatteryTemp(application));
            boolean charging=MethodStatusUtils.checkBatteryCharger(application);
            batteryInfoBean.setCharging(charging);
            // The magnitude is taken first and the sign is then set from the charging state, e.g.
            // a reading of -500 becomes 500 while charging and -500 otherwise.
            int currentMa= Math.abs(MethodStatusUtils.getBatteryCurrentNew(application));
            batteryInfoBean.setCurrentMa(charging?currentMa:-currentMa);


            List<String> cmd_bat_charge_full_design= Shell.cmd(DataConstants.getBusybox() + MethodUtils.decodeBase64(NativeMethodUtils.getShell130())).exec().getOut();
            // Empty output makes get(0) throw, and non-numeric text fails to parse; both are
            // caught and the setter is skipped.
            try {
                batteryInfoBean.setChargeFullDesign(Integer.parseInt(cmd_bat_charge_full_design.get(0)));
            } catch (Exception e) {
            }
            List<String> cmd_bat_charge_full= Shell.cmd(DataConstants.getBusybox() + MethodUtils.decodeBase64(NativeMethodUtils.getShell131())).exec().getOut();
            try {
                batteryInfoBean.setChargeFull(Integer.parseInt(cmd_bat_charge_full.get(0)));
            } catch (Exception e) {
            }
            //设置电池健康度
            try {
                // Health is full capacity over design capacity, rounded up to two decimals and
                // times 100: 3800/4000 gives 95, and 3801/4000 gives 0.96 and so 96. A design
                // value of 0 throws and is caught, leaving health unset.
                batteryInfoBean.setHealth(new BigDecimal(batteryInfoBean.getChargeFull()).divide(new BigDecimal(batteryInfoBean.getChargeFullDesign()),2, RoundingMode.UP).multiply(new BigDecimal(100)).intValue());
            } catch (Exception e) {
            }
            List<String> cmd_bat_cycle_count= Shell.cmd(DataConstants.getBusybox() + MethodUtils.decodeBase64(NativeMethodUtils.getShell132())).exec().getOut();
            try {
                batteryInfoBean.setCycleCount(Integer.parseInt(cmd_bat_cycle_count.get(0)));
            } catch (Exception e) {
            }
            batteryInfoLiveData.postValue(batteryInfoBean);
        });
    }

    public void getSystemInfo() {
        ThreadUtils.execute(()->{
            SystemInfoBean systemInfoBean=new SystemInfoBean();
            long bootTime = SystemClock.elapsedRealtime();//return milliseconds since boot, including time spent in sleep
            // Whole hours, then minutes and seconds modulo 60, e.g. 3723000 ms gives "1h 2m 3s".
            // Hours are not wrapped into days.
            systemInfoBean.setRuntimeText(bootTime / (60 * 60 * 1000) + "h " + (bootTime / (60 * 1000)) % 60 + "m " + (bootTime / 1000) % 60 + "s");
            systemInfoLiveData.postValue(systemInfoBean);
        });
    }

    /**
     * Schedules all five reads to run at once and then again one second after each run returns.
     */
    public void startRefresh(){
        // Shutting down any running executor first keeps repeated calls from leaving several
        // timers running at once.
        stopRefresh();
        //定时刷新
        scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        // 每隔1秒刷新一次
        scheduledExecutor.scheduleWithFixedDelay(() -> {
            //获取CPU状态
            getCpuInfoBeanList();
            //获取GPU状态
            getGpuInfo();
            //获取slinux状态
            getSeLinuxInfo();
            //设置电池信息
            getBatteryInfo();
            //设置系统信息
            getSystemInfo();
        }, 0, 1, TimeUnit.SECONDS);
    }

    public void stopRefresh(){
        // The guard makes repeated calls harmless and skips an executor that is already shut down.
        if(scheduledExecutor!=null && !scheduledExecutor.isShutdown()){
            // shutdown stops later scheduled runs; a run already in progress can still finish.
            scheduledExecutor.shutdown();
            // Clearing the field lets the next startRefresh create a new executor.
            scheduledExecutor=null;
        }
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops the timer when the ViewModel is cleared, so no scheduled runs continue after the
        // screen's owner is gone.
        stopRefresh();
    }
}
