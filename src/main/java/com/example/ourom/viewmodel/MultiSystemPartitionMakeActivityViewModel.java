/*
 * Plans how a device's storage is split among several systems. It keeps the chosen brand and
 * device, the device list from the query API, and the user's size inputs in LiveData, and works
 * out a total allocated size and what is left of the userdata size. Each sizing setter stores its
 * value and then calls recalculateTotalAllocatedSize, which rereads every current value, so the
 * setters can be called in any order. setSectorsCountSize adds a sector sum from the shared
 * partition map, and apiV1DeviceQuery fills the device list asynchronously. Most setters use
 * setValue, so they must run on the main thread.
 */
package com.example.ourom.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.base.common.base.BaseViewModel;
import com.base.common.bean.ApiV1DeviceQueryBean;
import com.base.common.bean.ApiV1DeviceQueryDto;
import com.base.common.bean.ToastEventBean;
import com.base.common.utils.CommonCodeSubscriber;
import com.base.common.utils.DefaultTransformer;
import com.base.common.utils.MutableLiveDataConstants;
import com.base.common.utils.RetrofitClientSpringBoot;
import com.base.common.utils.SectorsUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class MultiSystemPartitionMakeActivityViewModel extends BaseViewModel {
    private final MutableLiveData<String> selectBrandNameLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> selectBrandCodeLiveData = new MutableLiveData<>();
    private final MutableLiveData<ApiV1DeviceQueryBean.Data> selectDeviceLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<ApiV1DeviceQueryBean.Data>> apiV1DeviceQueryLiveData = new MutableLiveData<>();
    private final MutableLiveData<Long> sectorsCountSizeLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> systemCountLiveData = new MutableLiveData<>();
    /**
     * The extra partition starts unchecked and the virtual SD starts checked, so before any toggle
     * only the virtual SD input counts toward the total.
     */
    private final MutableLiveData<Boolean> expandPartitionCheckedLiveData = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> virtualSdCheckedLiveData = new MutableLiveData<>(true);
    /**
     * The size inputs start as empty strings, which parseInputGb reads as 0 GB, so an untouched
     * field adds nothing.
     */
    private final MutableLiveData<String> systemOneSizeInputLiveData = new MutableLiveData<>("");
    private final MutableLiveData<String> systemTwoSizeInputLiveData = new MutableLiveData<>("");
    private final MutableLiveData<String> systemThreeSizeInputLiveData = new MutableLiveData<>("");
    private final MutableLiveData<String> systemFourSizeInputLiveData = new MutableLiveData<>("");
    private final MutableLiveData<String> systemFiveSizeInputLiveData = new MutableLiveData<>("");
    private final MutableLiveData<String> expandPartitionSizeInputLiveData = new MutableLiveData<>("");
    private final MutableLiveData<String> virtualSdSizeInputLiveData = new MutableLiveData<>("");
    /**
     * Both totals start at 0 and are rewritten on every recalculation; the remaining size can go
     * negative when the allocation exceeds userdataSizeGb.
     */
    private final MutableLiveData<Integer> totalAllocatedSizeLiveData = new MutableLiveData<>(0);
    private final MutableLiveData<Integer> remainingSizeLiveData = new MutableLiveData<>(0);
    /**
     * These are plain fields rather than LiveData, so the screen only sees them through the totals
     * they feed into.
     */
    private int superSystemPartitionSizeGb = 0;
    private int userdataSizeGb = 0;

    public MutableLiveData<String> getSelectBrandNameLiveData() {
        return selectBrandNameLiveData;
    }

    public MutableLiveData<String> getSelectBrandCodeLiveData() {
        return selectBrandCodeLiveData;
    }

    public MutableLiveData<ApiV1DeviceQueryBean.Data> getSelectDeviceLiveData() {
        return selectDeviceLiveData;
    }

    public void setSelectBrandName(String brandName) {
        selectBrandNameLiveData.setValue(brandName);
    }

    public void setSelectBrandCode(String brandCode) {
        selectBrandCodeLiveData.setValue(brandCode);
    }

    public void setSelectDevice(ApiV1DeviceQueryBean.Data device) {
        selectDeviceLiveData.setValue(device);
    }

    public MutableLiveData<List<ApiV1DeviceQueryBean.Data>> getApiV1DeviceQueryLiveData() {
        return apiV1DeviceQueryLiveData;
    }

    public MutableLiveData<Long> getSectorsCountSizeLiveData() {
        return sectorsCountSizeLiveData;
    }

    public MutableLiveData<Integer> getSystemCountLiveData() {
        return systemCountLiveData;
    }

    public MutableLiveData<Boolean> getExpandPartitionCheckedLiveData() {
        return expandPartitionCheckedLiveData;
    }

    public MutableLiveData<Boolean> getVirtualSdCheckedLiveData() {
        return virtualSdCheckedLiveData;
    }

    public MutableLiveData<Integer> getTotalAllocatedSizeLiveData() {
        return totalAllocatedSizeLiveData;
    }

    public MutableLiveData<Integer> getRemainingSizeLiveData() {
        return remainingSizeLiveData;
    }

    /**
     * The system count decides how many of the five size inputs are summed, and it multiplies the
     * super partition size.
     */
    public void setSystemCount(int systemCount) {
        systemCountLiveData.setValue(systemCount);
        recalculateTotalAllocatedSize();
    }

    public void setExpandPartitionChecked(boolean isChecked) {
        expandPartitionCheckedLiveData.setValue(isChecked);
        recalculateTotalAllocatedSize();
    }

    public void setVirtualSdChecked(boolean isChecked) {
        virtualSdCheckedLiveData.setValue(isChecked);
        recalculateTotalAllocatedSize();
    }

    public void setSystemOneSizeInput(String sizeInput) {
        systemOneSizeInputLiveData.setValue(sizeInput);
        recalculateTotalAllocatedSize();
    }

    public void setSystemTwoSizeInput(String sizeInput) {
        systemTwoSizeInputLiveData.setValue(sizeInput);
        recalculateTotalAllocatedSize();
    }

    public void setSystemThreeSizeInput(String sizeInput) {
        systemThreeSizeInputLiveData.setValue(sizeInput);
        recalculateTotalAllocatedSize();
    }

    public void setSystemFourSizeInput(String sizeInput) {
        systemFourSizeInputLiveData.setValue(sizeInput);
        recalculateTotalAllocatedSize();
    }

    public void setSystemFiveSizeInput(String sizeInput) {
        systemFiveSizeInputLiveData.setValue(sizeInput);
        recalculateTotalAllocatedSize();
    }

    public void setExpandPartitionSizeInput(String sizeInput) {
        expandPartitionSizeInputLiveData.setValue(sizeInput);
        recalculateTotalAllocatedSize();
    }

    public void setVirtualSdSizeInput(String sizeInput) {
        virtualSdSizeInputLiveData.setValue(sizeInput);
        recalculateTotalAllocatedSize();
    }

    /**
     * This size is charged once for each system after the first; see the calculation below.
     */
    public void setSuperSystemPartitionSizeGb(int superSystemPartitionSizeGb) {
        this.superSystemPartitionSizeGb = superSystemPartitionSizeGb;
        recalculateTotalAllocatedSize();
    }

    /**
     * This is the budget that the remaining size is measured against; it is not part of the
     * allocated total.
     */
    public void setUserdataSizeGb(int userdataSizeGb) {
        this.userdataSizeGb = userdataSizeGb;
        recalculateTotalAllocatedSize();
    }

    /**
     * Builds the total from scratch each time instead of adjusting it, so a changed or cleared
     * input can never be counted twice. Example: 3 systems, inputs "10", "12", " 8 ", extra
     * partition off, virtual SD on with "4", super size 6, no sector sum and userdata 64 gives
     * 10+12+8+4+6*2 = 46 allocated and 64-46 = 18 remaining.
     */
    private void recalculateTotalAllocatedSize() {
        // An unset count is treated as 2 systems, which is why the first two inputs are always
        // summed below.
        int systemCount = systemCountLiveData.getValue() != null ? systemCountLiveData.getValue() : 2;
        boolean expandPartitionChecked = expandPartitionCheckedLiveData.getValue() != null && expandPartitionCheckedLiveData.getValue();
        boolean virtualSdChecked = virtualSdCheckedLiveData.getValue() != null && virtualSdCheckedLiveData.getValue();
        
        int totalAllocated = 0;
        
        // Add size for each active system
        totalAllocated += parseInputGb(systemOneSizeInputLiveData.getValue());
        // The inputs are summed cumulatively: a count of 4 adds the third and fourth inputs, and a
        // fifth input is ignored until the count reaches 5, even if it holds text.
        totalAllocated += parseInputGb(systemTwoSizeInputLiveData.getValue());
        
        // A hidden system's input stays stored, so raising the count again brings its earlier
        // value back into the total.
        if (systemCount >= 3) {
            totalAllocated += parseInputGb(systemThreeSizeInputLiveData.getValue());
        }
        if (systemCount >= 4) {
            totalAllocated += parseInputGb(systemFourSizeInputLiveData.getValue());
        }
        if (systemCount >= 5) {
            totalAllocated += parseInputGb(systemFiveSizeInputLiveData.getValue());
        }
        
        // Add expand partition size if checked
        if (expandPartitionChecked) {
            totalAllocated += parseInputGb(expandPartitionSizeInputLiveData.getValue());
        }
        
        // Add virtual SD size if checked
        if (virtualSdChecked) {
            totalAllocated += parseInputGb(virtualSdSizeInputLiveData.getValue());
        }
        
        // Add super partition size for every system except the first
        totalAllocated += superSystemPartitionSizeGb * (systemCount -1);
        
        // Add system sectors size
        Long systemSectorsSize = sectorsCountSizeLiveData.getValue();
        // The sector sum is only set by setSectorsCountSize, so until that runs this term is
        // skipped.
        if (systemSectorsSize != null && systemSectorsSize > 0) {
            totalAllocated += SectorsUtils.sectorsToGB(systemSectorsSize);
        }
        
        // Update LiveData
        totalAllocatedSizeLiveData.setValue(totalAllocated);
        // Remaining is simply userdata minus allocated, with no lower bound at zero.
        int remainingSize = userdataSizeGb - totalAllocated;
        remainingSizeLiveData.setValue(remainingSize);
    }

    /**
     * Converts one GB text field to an int. Null or empty gives 0, surrounding spaces are trimmed
     * (" 8 " becomes 8), and text that is not a whole number or is too large for an int also gives
     * 0. A leading minus sign is accepted, so "-3" subtracts 3 from the total.
     */
    private int parseInputGb(String inputGb) {
        if (TextUtils.isEmpty(inputGb)) return 0;
        try {
            return Integer.parseInt(inputGb.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Sends the query and reports the outcome only through LiveData. A reply with code 200
     * publishes its device list. Any other code, or a failed request, shows the message as a toast
     * and publishes an empty list, so observers always get a non-null list. postValue is used, so
     * the callbacks need not run on the main thread.
     */
    public void apiV1DeviceQuery(ApiV1DeviceQueryDto dto) {
        RetrofitClientSpringBoot.getApi().apiV1DeviceQuery(dto)
                .compose(DefaultTransformer.io2main())
                .subscribe(new CommonCodeSubscriber<ApiV1DeviceQueryBean>(compositeDisposable) {
                    @Override
                    public void onSuccess(ApiV1DeviceQueryBean apiV1DeviceQueryBean) {
                        // A successful transport can still carry an error code in the body; only
                        // 200 counts as success here.
                        if (apiV1DeviceQueryBean.getCode() == 200) {
                            // 请求成功，处理数据
                            List<ApiV1DeviceQueryBean.Data> list = apiV1DeviceQueryBean.getData();
                            // A 200 reply without data is treated like an empty result, not as an
                            // error.
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            apiV1DeviceQueryLiveData.postValue(list);
                        } else {
                            // 请求失败，显示错误消息
                            getToastEvent().postValue(new ToastEventBean(apiV1DeviceQueryBean.getMessage()));
                            // 清空数据
                            apiV1DeviceQueryLiveData.postValue(new ArrayList<>());
                        }
                    }

                    // The code passed here is not used; only the message reaches the user.
                    @Override
                    public void onFailed(int code, String msg) {
                        // 请求失败，显示错误消息
                        getToastEvent().postValue(new ToastEventBean(msg));
                        // 清空数据
                        apiV1DeviceQueryLiveData.postValue(new ArrayList<>());
                    }
                });
    }


    /**
     * Adds up the sizes, in sectors, of every partition in
     * MutableLiveDataConstants.sectorsInfoAllMap whose name is not on the exclusion list. Each
     * size is multiplied by count, and a fixed 256 * 1024 = 262144 is added once. Example: with
     * count 2 and two kept partitions of 1000 and 500 sectors, the result is (1000+500)*2 + 262144
     * = 265144. The excluded names are the ones already sized by the inputs or duplicated per
     * system, so they are left out of this sum.
     */
    public void setSectorsCountSize(int count) {
        // 创建一个 AtomicLong 对象 sectorsSize，用于在 lambda 中累加 sectorsSize 的值
        final AtomicLong sectorsSize = new AtomicLong();
        // 遍历 MutableLiveDataConstants.sectorsInfoAllMap 集合，
        // 遍历过程中，对每个 SectorsInfoBean 对象，将其 sectorsSize 字符串转换为 long 类型，并乘以 count，然后累加到 sectorsSize.addAndGet() 方法中
        MutableLiveDataConstants.sectorsInfoAllMap.forEach((k,v) -> {
            // Names are matched exactly and case-sensitively, so a partition is only excluded if
            // its name appears here with the same spelling. modem, product and odm without a
            // suffix are absent from the list and so are still counted.
            if (!"userdata".equals(v.getSectorsName())
                    && !"userdata_ext".equals(v.getSectorsName())
                    && !"userdata_a".equals(v.getSectorsName())
                    && !"userdata_b".equals(v.getSectorsName())

                    && !"esp".equals(v.getSectorsName())
                    && !"pe".equals(v.getSectorsName())
                    && !"win".equals(v.getSectorsName())
                    && !"mindowsesp".equals(v.getSectorsName())
                    && !"sharedspace".equals(v.getSectorsName())
                    && !"mindowswin".equals(v.getSectorsName())
                    && !"mindowsdat".equals(v.getSectorsName())
                    && !"rtempi".equals(v.getSectorsName())
                    && !"rannki".equals(v.getSectorsName())

                    && !"super".equals(v.getSectorsName())
                    && !"super2".equals(v.getSectorsName())
                    && !"super3".equals(v.getSectorsName())
                    && !"super4".equals(v.getSectorsName())
                    && !"super5".equals(v.getSectorsName())

                    && !"system".equals(v.getSectorsName())
                    && !"system2".equals(v.getSectorsName())
                    && !"system3".equals(v.getSectorsName())
                    && !"system4".equals(v.getSectorsName())
                    && !"system5".equals(v.getSectorsName())
                    && !"system_a".equals(v.getSectorsName())
                    && !"system_a2".equals(v.getSectorsName())
                    && !"system_a3".equals(v.getSectorsName())
                    && !"system_a4".equals(v.getSectorsName())
                    && !"system_a5".equals(v.getSectorsName())
                    && !"system_b".equals(v.getSectorsName())
                    && !"system_b2".equals(v.getSectorsName())
                    && !"system_b3".equals(v.getSectorsName())
                    && !"system_b4".equals(v.getSectorsName())
                    && !"system_b5".equals(v.getSectorsName())

                    && !"vendor".equals(v.getSectorsName())
                    && !"vendor2".equals(v.getSectorsName())
                    && !"vendor3".equals(v.getSectorsName())
                    && !"vendor4".equals(v.getSectorsName())
                    && !"vendor5".equals(v.getSectorsName())
                    && !"vendor_a".equals(v.getSectorsName())
                    && !"vendor_a2".equals(v.getSectorsName())
                    && !"vendor_a3".equals(v.getSectorsName())
                    && !"vendor_a4".equals(v.getSectorsName())
                    && !"vendor_a5".equals(v.getSectorsName())
                    && !"vendor_b".equals(v.getSectorsName())
                    && !"vendor_b2".equals(v.getSectorsName())
                    && !"vendor_b3".equals(v.getSectorsName())
                    && !"vendor_b4".equals(v.getSectorsName())
                    && !"vendor_b5".equals(v.getSectorsName())

                    && !"cust".equals(v.getSectorsName())
                    && !"cust2".equals(v.getSectorsName())
                    && !"cust3".equals(v.getSectorsName())
                    && !"cust4".equals(v.getSectorsName())
                    && !"cust5".equals(v.getSectorsName())

                    && !"modem2".equals(v.getSectorsName())
                    && !"modem3".equals(v.getSectorsName())
                    && !"modem4".equals(v.getSectorsName())
                    && !"modem5".equals(v.getSectorsName())
                    && !"modem_a2".equals(v.getSectorsName())
                    && !"modem_a3".equals(v.getSectorsName())
                    && !"modem_a4".equals(v.getSectorsName())
                    && !"modem_a5".equals(v.getSectorsName())
                    && !"modem_b2".equals(v.getSectorsName())
                    && !"modem_b3".equals(v.getSectorsName())
                    && !"modem_b4".equals(v.getSectorsName())
                    && !"modem_b5".equals(v.getSectorsName())

                    && !"product_a".equals(v.getSectorsName())
                    && !"product_b".equals(v.getSectorsName())

                    && !"odm_a".equals(v.getSectorsName())
                    && !"odm_b".equals(v.getSectorsName())
            ) {
                // Long.parseLong is not guarded, so a size that is not a plain number throws out
                // of the forEach and leaves the LiveData unchanged.
                sectorsSize.addAndGet(Long.parseLong(v.getSectorsSize()) * count);
            }
        });
        // This is added once, outside the loop, so it does not scale with count.
        sectorsSize.addAndGet(256 * 1024);
        // This stores the sum and then recalculates the total and remaining sizes. setValue
        // requires the main thread.
        sectorsCountSizeLiveData.setValue(sectorsSize.get());
        recalculateTotalAllocatedSize();
    }

}
