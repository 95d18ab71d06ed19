/*
 * Loads device group ids for the brand selection dialog through RetrofitClientSpringBoot with
 * io2main threading, and publishes either the list or a toast message.
 */
package com.example.ourom.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.base.common.base.BaseViewModel;
import com.base.common.bean.ApiV1DeviceGroupIdsBean;
import com.base.common.bean.ToastEventBean;
import com.base.common.utils.CommonCodeSubscriber;
import com.base.common.utils.DefaultTransformer;
import com.base.common.utils.RetrofitClientSpringBoot;

import java.util.ArrayList;
import java.util.List;

public class MultiSystemBrandSelectDialogViewModel extends BaseViewModel {

    private final MutableLiveData<List<ApiV1DeviceGroupIdsBean.Data>> apiV1DeviceGroupIdsLiveData = new MutableLiveData<>();

    public MutableLiveData<List<ApiV1DeviceGroupIdsBean.Data>> getApiV1DeviceGroupIdsLiveData() {
        return apiV1DeviceGroupIdsLiveData;
    }

    public void apiV1DeviceGroupIds() {
        RetrofitClientSpringBoot.getApi()
                .apiV1DeviceGroupIds()
                .compose(DefaultTransformer.io2main())
                .subscribe(new CommonCodeSubscriber<ApiV1DeviceGroupIdsBean>(compositeDisposable) {
                    @Override
                    public void onSuccess(ApiV1DeviceGroupIdsBean entity) {
                        // Code 200 publishes the data, with null turned into an empty list. Other
                        // codes toast the server message and post nothing, so observers of the
                        // list see no change.
                        if (entity.getCode() == 200) {
                            List<ApiV1DeviceGroupIdsBean.Data> data = entity.getData();
                            apiV1DeviceGroupIdsLiveData.postValue(data == null ? new ArrayList<>() : data);
                        } else {
                            getToastEvent().postValue(new ToastEventBean(entity.getMessage()));
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        // A failure only raises a toast; no empty list is posted, so the previous
                        // list stays visible.
                        getToastEvent().postValue(new ToastEventBean(message));
                    }
                });
    }
}
