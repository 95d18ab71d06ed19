/*
 * Reads and switches the SELinux mode through a root shell on a ThreadUtils background thread and
 * posts the getenforce text to LiveData. toggleSelinux reads the mode again after setenforce, so
 * the posted value is what the system then reports rather than an assumed result.
 */
package com.example.ourom.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.base.common.base.BaseViewModel;
import com.base.common.utils.ThreadUtils;
import com.topjohnwu.superuser.Shell;

import java.util.List;

public class ExtraFeaturesActivityViewModel extends BaseViewModel {

    private final MutableLiveData<String> selinuxStatusLiveData = new MutableLiveData<>();

    public MutableLiveData<String> getSelinuxStatusLiveData() {
        return selinuxStatusLiveData;
    }

    public void loadSelinuxStatus() {
        ThreadUtils.execute(() -> {
            String status = fetchSelinuxStatus();
            // postValue is used because this runs off the main thread, where setValue is not
            // allowed.
            selinuxStatusLiveData.postValue(status);
        });
    }

    public void toggleSelinux() {
        ThreadUtils.execute(() -> {
            String current = fetchSelinuxStatus();
            // Any value other than "Enforcing", including "Permissive" or "Unknown", leads to
            // setenforce 1.
            if ("Enforcing".equalsIgnoreCase(current)) {
                Shell.cmd("setenforce 0").exec();
            } else {
                Shell.cmd("setenforce 1").exec();
            }
            String updated = fetchSelinuxStatus();
            selinuxStatusLiveData.postValue(updated);
        });
    }

    /**
     * Returns the first output line trimmed, or "Unknown" when there is no output or that line is
     * blank.
     */
    private String fetchSelinuxStatus() {
        List<String> result = Shell.cmd("getenforce").exec().getOut();
        if (!result.isEmpty()) {
            String status = result.get(0).trim();
            if (!TextUtils.isEmpty(status)) return status;
        }
        return "Unknown";
    }
}
