/*
 * Lists partition names for a toolbox screen by running ls on the by-name directory in a shell
 * inside ThreadUtils.execute. Whole-disk names are dropped, and mapper entries are optionally
 * appended. The result is posted once as a String array.
 */
package com.example.ourom.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.base.common.base.BaseApplication;
import com.base.common.base.BaseViewModel;
import com.base.common.utils.DataConstants;
import com.base.common.utils.ThreadUtils;
import com.example.ourom.R;
import com.topjohnwu.superuser.Shell;

import java.util.ArrayList;
import java.util.List;

public class PartitionToolboxActivityViewModel extends BaseViewModel {

    private final MutableLiveData<String[]> partitionLiveData = new MutableLiveData<>();

    public MutableLiveData<String[]> getPartitionLiveData() {
        return partitionLiveData;
    }

    public void getPartitionData(boolean isCallVerifiedBootKey) {
        // A null or empty array triggers a load; a non-empty one returns early, so calls made
        // before the first post each start a load.
        if (partitionLiveData.getValue() != null && !(partitionLiveData.getValue().length == 0)) {
            return;
        }
        ThreadUtils.execute(() -> {
            String command = "ls " + DataConstants.getByName();
            List<String> out = Shell.cmd(command).exec().getOut();
            // Only exact names sda to sdg are dropped, so "sda1" stays in the list.
            List<String> excludedDisks = new ArrayList<>();
            excludedDisks.add("sda");
            excludedDisks.add("sdb");
            excludedDisks.add("sdc");
            excludedDisks.add("sdd");
            excludedDisks.add("sde");
            excludedDisks.add("sdf");
            excludedDisks.add("sdg");
            List<String> partitionNames = new ArrayList<>();
            for (String s : out) {
                if (!excludedDisks.contains(s)) {
                    partitionNames.add(s);
                }
            }
            if (isCallVerifiedBootKey) {
                // When the flag is set, mapper entries whose name contains none of "uuid",
                // "userdata" or "com.android" are added after formatting through R.string.show91.
                List<String> out2 = Shell.cmd("ls /dev/block/mapper/").exec().getOut();
                if (!out2.isEmpty()) {
                    for (String s : out2) {
                        if (!s.contains("uuid")) {
                            if (!s.contains("userdata")) {
                                if (!s.contains("com.android")) {
                                    partitionNames.add(BaseApplication.getInstance().getString(R.string.show91, s));
                                }
                            }
                        }
                    }
                }
            }
            // postValue can be called from any thread.
            partitionLiveData.postValue(partitionNames.toArray(new String[0]));
        });
    }
}
