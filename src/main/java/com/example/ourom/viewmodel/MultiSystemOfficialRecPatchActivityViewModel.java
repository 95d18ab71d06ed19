/*
 * Finds the first recovery-capable partition and publishes the path of its unpacked result for the
 * patch screen. On a worker thread it tries candidate names under DataConstants.getByName(), each
 * slot-suffixed name before its plain one. It stops at the first name that exists and for which
 * MethodStatusUtils.unpackRec returns a non-empty name.
 */
package com.example.ourom.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.base.common.base.BaseApplication;
import com.base.common.base.BaseViewModel;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodStatusUtils;
import com.base.common.utils.ThreadUtils;
import com.example.ourom.R;
import com.topjohnwu.superuser.io.SuFile;

public class MultiSystemOfficialRecPatchActivityViewModel extends BaseViewModel {

    private final MutableLiveData<String> partitionPathLiveData = new MutableLiveData<>();

    public MutableLiveData<String> getPartitionPathLiveData() {
        return partitionPathLiveData;
    }

    public void loadDefaultPartition() {
        // Loads once; a non-empty path is kept, while an empty result from a failed search lets
        // the next call search again.
        if (!TextUtils.isEmpty(partitionPathLiveData.getValue())) {
            return;
        }
        ThreadUtils.execute(() -> {
            final String byName = DataConstants.getByName();
            if (TextUtils.isEmpty(byName)) {
                partitionPathLiveData.postValue("");
                return;
            }
            String firstPartition = "";
            final String slot = DataConstants.getSlot();
            String[] targets;
            // If slot were "a", the order would be recovery_a, recovery, boot_a, boot, followed by
            // vendor_boot, int_boot and recovery_ramdisk in the same pattern. Without a slot, only
            // the plain names are tried.
            if (!TextUtils.isEmpty(slot)) {
                targets = new String[]{"recovery_" + slot, "recovery", "boot_" + slot, "boot", "vendor_boot_" + slot, "vendor_boot", "int_boot_" + slot, "int_boot", "recovery_ramdisk_" + slot, "recovery_ramdisk"};
            } else {
                targets = new String[]{"recovery", "boot", "vendor_boot", "int_boot", "recovery_ramdisk"};
            }
            for (String target : targets) {
                SuFile suFile = new SuFile(byName + target);
                if (suFile.exists()) {
                    String unpackName = MethodStatusUtils.unpackRec(target, BaseApplication.getInstance().getString(R.string.show92));
                    if (!TextUtils.isEmpty(unpackName)) {
                        // The posted path joins byName with the name unpackRec returned, not with
                        // target; when no candidate qualifies, an empty string is posted.
                        firstPartition = byName + unpackName;
                        break;
                    }
                }
            }
            partitionPathLiveData.postValue(firstPartition);
        });
    }
}
