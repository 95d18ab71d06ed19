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

public class MultiSystemThirdRecPatchActivityViewModel extends BaseViewModel {

    private final MutableLiveData<String> partitionPathLiveData = new MutableLiveData<>();

    public MutableLiveData<String> getPartitionPathLiveData() {
        return partitionPathLiveData;
    }

    /**
     * Looks on a background task for the first boot-type partition that can be unpacked, and
     * publishes its full path or an empty string. A path that is already set makes this a no-op,
     * so repeated calls keep the first result.
     */
    public void loadDefaultPartition() {
        if (!TextUtils.isEmpty(partitionPathLiveData.getValue())) {
            return;
        }
        ThreadUtils.execute(() -> {
            // Each candidate name is appended directly to this prefix, so the prefix must already
            // end with a path separator.
            String byName = DataConstants.getByName();
            // Without a prefix no path can be built, so an empty result is published instead of
            // leaving the value unset.
            if (TextUtils.isEmpty(byName)) {
                partitionPathLiveData.postValue("");
                return;
            }
            String slot = DataConstants.getSlot();
            String[] partitionCandidates;
            // On a device with a slot, each slot-suffixed name is tried before its plain form, in
            // the order recovery, boot, vendor_boot, int_boot, recovery_ramdisk.
            if (!TextUtils.isEmpty(slot)) {
                partitionCandidates = new String[]{
                        "recovery_" + slot,
                        "recovery",
                        "boot_" + slot,
                        "boot",
                        "vendor_boot_" + slot,
                        "vendor_boot",
                        "int_boot_" + slot,
                        "int_boot",
                        "recovery_ramdisk_" + slot,
                        "recovery_ramdisk"
                };
            } else {
                partitionCandidates = new String[]{
                        "recovery",
                        "boot",
                        "vendor_boot",
                        "int_boot",
                        "recovery_ramdisk"
                };
            }
            String result = "";
            for (String candidate : partitionCandidates) {
                // Existence is checked through SuFile, so that partition nodes unreadable to the
                // app are still seen.
                if (new SuFile(byName + candidate).exists()) {
                    String res = MethodStatusUtils.unpackRec(
                            candidate,
                            BaseApplication.getInstance().getString(R.string.show92)
                    );
                    // A partition that exists but yields no unpack result is skipped, and the
                    // search moves on to the next candidate rather than stopping.
                    if (!TextUtils.isEmpty(res)) {
                        // The result is the prefix joined with the name returned by unpackRec,
                        // which need not be the candidate name itself.
                        result = byName + res;
                        break;
                    }
                }
            }
            partitionPathLiveData.postValue(result);
        });
    }
}
