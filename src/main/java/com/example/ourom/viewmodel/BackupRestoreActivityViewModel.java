/*
 * Sums, on a background thread, the byte sizes of the partitions in the shared sectorsInfoAllMap,
 * skipping any whose name is on the backup skip list, and posts the total to LiveData for the
 * Activity.
 */
package com.example.ourom.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.common.base.BaseViewModel;
import com.base.common.bean.SectorsInfoBean;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodStatusUtils;
import com.base.common.utils.MutableLiveDataConstants;
import com.base.common.utils.ThreadUtils;

import java.util.Map;

/**
 * @Describe 功能描述：BackupRestoreActivity 的 ViewModel，负责获取备份分区数据。
 */

public class BackupRestoreActivityViewModel extends BaseViewModel {
    private final MutableLiveData<Long> partitionTotalSectorsByteListData = new MediatorLiveData<>();
    /**
     * 返回获取分区总大小
     */
    public MutableLiveData<Long> getPartitionTotalSectorsByteListData() {
        return partitionTotalSectorsByteListData;
    }

    /**
     * 获取备份有多大
     */
    public void getPartitionTotalSectorsByte() {
        // 中文注释：在后台线程累加各分区大小，完成后通过 postValue 回传结果
        ThreadUtils.execute(() -> {
            // The total starts at 0, so an empty map or a fully skipped map posts 0.
            Long totalSectorsByte = 0L;
            for (Map.Entry<String, SectorsInfoBean> entry : MutableLiveDataConstants.sectorsInfoAllMap.entrySet()) {
                SectorsInfoBean sectorsInfoBean = entry.getValue();
                // 排除跳过列表中的分区
                if (!MethodStatusUtils.getZikuBackSkipList().contains(sectorsInfoBean.getSectorsName())) {
                    // The size string is a sector count, multiplied by the bytes per sector, e.g.
                    // 2048 sectors at 512 bytes is 1048576; a non-numeric size throws here, and
                    // then nothing is posted.
                    long bytes = Long.parseLong(sectorsInfoBean.getSectorsSize()) * DataConstants.getSectorsSize();
                    totalSectorsByte += bytes;
                }
            }
            // postValue is used because this runs off the main thread; observers receive the value
            // on the main thread.
            partitionTotalSectorsByteListData.postValue(totalSectorsByte);
        });
    }

}
