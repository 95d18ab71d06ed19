/*
 * Reads and switches the SELinux mode and reports whether the virtual SD volume is mounted and
 * bound into shared storage. All of this runs as root shell commands on ThreadUtils workers, with
 * results posted to LiveData. fetchSelinuxStatus is the single reader of the mode, used by both
 * loadSelinuxStatus and toggleSelinux. The close-SELinux checkbox state is stored here, but
 * nothing in this class acts on it.
 */
package com.example.ourom.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.base.common.base.BaseViewModel;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.NativeMethodUtils;
import com.base.common.utils.ThreadUtils;
import com.example.ourom.bean.VirtualSdStatusBean;
import com.topjohnwu.superuser.Shell;

import java.util.List;

public class MultiSystemExpandActivityViewModel extends BaseViewModel {

    /**
     * Reported as the mount path whenever /proc/mounts has a line containing the word rannki; the
     * path itself is not checked.
     */
    private static final String VIRTUAL_SD_MOUNT_PATH = "/mnt/rannki";
    private static final String VIRTUAL_SD_BIND_PATH = "/sdcard/RannkiSD";

    private final MutableLiveData<String> selinuxStatusLiveData = new MutableLiveData<>();
    private final MutableLiveData<VirtualSdStatusBean> virtualSdStatusLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> closeSelinuxCheckedLiveData = new MutableLiveData<>(false);

    public MutableLiveData<String> getSelinuxStatusLiveData() {
        return selinuxStatusLiveData;
    }

    public MutableLiveData<VirtualSdStatusBean> getVirtualSdStatusLiveData() {
        return virtualSdStatusLiveData;
    }

    public MutableLiveData<Boolean> getCloseSelinuxCheckedLiveData() {
        return closeSelinuxCheckedLiveData;
    }

    public void setCloseSelinuxChecked(boolean checked) {
        closeSelinuxCheckedLiveData.setValue(checked);
    }

    public void loadSelinuxStatus() {
        ThreadUtils.execute(() -> {
            String status = fetchSelinuxStatus();
            selinuxStatusLiveData.postValue(status);
        });
    }

    public void loadVirtualSdStatus() {
        ThreadUtils.execute(() -> {
            // Shell prefix built from the toybox path, a command fragment from NativeMethodUtils
            // and the busybox path; each grep command is appended to it.
            final String command = DataConstants.getToybox() + MethodUtils.decodeBase64(NativeMethodUtils.getShell37()) + DataConstants.getBusybox();
            List<String> listStatus = Shell.cmd(command + "cat /proc/mounts | grep -w \"rannki\"").exec().getOut();
            List<String> listSdStatus = Shell.cmd(command + "cat /proc/mounts | grep -w \"RannkiSD\"").exec().getOut();
            // Status comes only from whether grep printed anything; exit codes are ignored. For
            // example, a rannki line with no RannkiSD line yields (true, "/mnt/rannki", "").
            final boolean mounted = !listStatus.isEmpty();
            final boolean sharedToSdCard = !listSdStatus.isEmpty();
            virtualSdStatusLiveData.postValue(new VirtualSdStatusBean(mounted, mounted ? VIRTUAL_SD_MOUNT_PATH : "", sharedToSdCard ? VIRTUAL_SD_BIND_PATH : ""));
        });
    }

    /**
     * Sets permissive (0) only when the mode is Enforcing, and enforcing (1) otherwise, so
     * Permissive and Unknown both become 1. It then reads the mode again and posts what the system
     * reports, not the intended value.
     */
    public void toggleSelinux() {
        ThreadUtils.execute(() -> {
            String currentStatus = fetchSelinuxStatus();
            if ("Enforcing".equalsIgnoreCase(currentStatus)) {
                Shell.cmd("setenforce 0").exec();
            } else {
                Shell.cmd("setenforce 1").exec();
            }
            String newStatus = fetchSelinuxStatus();
            selinuxStatusLiveData.postValue(newStatus);
        });
    }

    private String fetchSelinuxStatus() {
        // Returns the first output line trimmed, or "Unknown" when getenforce prints nothing or
        // only whitespace.
        List<String> outList = Shell.cmd("getenforce").exec().getOut();
        if (!outList.isEmpty()) {
            String status = outList.get(0).trim();
            if (!TextUtils.isEmpty(status)) {
                return status;
            }
        }
        return "Unknown";
    }
}
