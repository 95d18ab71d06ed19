/*
 * Fetches device group ids from the backend for the brand screen, keeps a search keyword alongside
 * them, and submits device data. Both requests go through RetrofitClientSpringBoot, use io2main
 * for threading, and pass compositeDisposable to CommonCodeSubscriber. For the group-id request,
 * non-200 responses and failures are reported through the inherited toast event.
 */
package com.example.ourom.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.base.common.base.BaseViewModel;
import com.base.common.bean.ApiV1DeviceGroupIdsBean;
import com.base.common.bean.ApiV1DeviceSubmitBean;
import com.base.common.bean.ApiV1DeviceSubmitDto;
import com.base.common.bean.ToastEventBean;
import com.base.common.utils.CommonCodeSubscriber;
import com.base.common.utils.DefaultTransformer;
import com.base.common.utils.RetrofitClientSpringBoot;

import java.util.ArrayList;
import java.util.List;

public class MultiSystemBrandActivityViewModel extends BaseViewModel {

    private final MutableLiveData<List<ApiV1DeviceGroupIdsBean.Data>> apiV1DeviceGroupIdsLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> searchKeywordLiveData = new MutableLiveData<>();

    public MutableLiveData<List<ApiV1DeviceGroupIdsBean.Data>> getApiV1DeviceGroupIdsLiveData() {
        return apiV1DeviceGroupIdsLiveData;
    }

    public MutableLiveData<String> getSearchKeywordLiveData() {
        return searchKeywordLiveData;
    }

    /**
     * Only stores the keyword; no filtering of the group list happens here, and setValue requires
     * the main thread.
     */
    public void setSearchKeyword(String keyword) {
        searchKeywordLiveData.setValue(keyword);
    }

    public void apiV1DeviceGroupIds() {
        RetrofitClientSpringBoot.getApi()
                .apiV1DeviceGroupIds()
                .compose(DefaultTransformer.io2main())
                .subscribe(new CommonCodeSubscriber<ApiV1DeviceGroupIdsBean>(compositeDisposable) {
                    @Override
                    public void onSuccess(ApiV1DeviceGroupIdsBean entity) {
                        // Code 200 publishes the data, with null replaced by an empty list so
                        // observers never receive null. Any other code toasts the server message
                        // and leaves the list unchanged.
                        if (entity.getCode() == 200) {
                            List<ApiV1DeviceGroupIdsBean.Data> data = entity.getData();
                            apiV1DeviceGroupIdsLiveData.postValue(data == null ? new ArrayList<>() : data);
                        } else {
                            getToastEvent().postValue(new ToastEventBean(entity.getMessage()));
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        // Failures reported by CommonCodeSubscriber only raise a toast; the list
                        // keeps its previous value.
                        getToastEvent().postValue(new ToastEventBean(message));
                    }
                });
    }

    /**
     * Sends the dto and does nothing with either outcome: no LiveData or toast is updated on
     * success or failure.
     */
    public void apiV1DeviceSubmit(ApiV1DeviceSubmitDto dto) {
        RetrofitClientSpringBoot.getApi()
                .apiV1DeviceSubmit(dto)
                .compose(DefaultTransformer.io2main())
                .subscribe(new CommonCodeSubscriber<ApiV1DeviceSubmitBean>(compositeDisposable) {
                    @Override
                    public void onSuccess(ApiV1DeviceSubmitBean entity) {
                    }

                    @Override
                    public void onFailed(int code, String message) {
                    }
                });
    }
}
