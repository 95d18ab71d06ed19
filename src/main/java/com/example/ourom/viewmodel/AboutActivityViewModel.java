/*
 * Requests the latest app update information from the remote API and exposes the returned data
 * through LiveData. The shared transformer moves the request onto a background thread and delivers
 * the callbacks on the main thread. The subscriber is tied to the inherited compositeDisposable.
 * Non-200 codes and request failures become toast events instead of data.
 */
package com.example.ourom.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.base.common.base.BaseViewModel;
import com.base.common.bean.ApiV1AppUpdateLatestBean;
import com.base.common.bean.ApiV1AppUpdateLatestDto;
import com.base.common.bean.ToastEventBean;
import com.base.common.utils.CommonCodeSubscriber;
import com.base.common.utils.DefaultTransformer;
import com.base.common.utils.RetrofitClientSpringBoot;

public class AboutActivityViewModel extends BaseViewModel {

    private final MutableLiveData<ApiV1AppUpdateLatestBean.Data> apiV1AppUpdateLatestLiveData = new MutableLiveData<>();

    public MutableLiveData<ApiV1AppUpdateLatestBean.Data> getApiV1AppUpdateLatestLiveData() {
        return apiV1AppUpdateLatestLiveData;
    }

    public void apiV1AppUpdateLatest(ApiV1AppUpdateLatestDto dto) {
        RetrofitClientSpringBoot.getApi().apiV1AppUpdateLatest(dto)
                .compose(DefaultTransformer.io2main())
                .subscribe(new CommonCodeSubscriber<ApiV1AppUpdateLatestBean>(compositeDisposable) {
                    @Override
                    public void onSuccess(ApiV1AppUpdateLatestBean response) {
                        // Only code 200 with non-null data updates the LiveData. A 200 response
                        // with null data posts neither a value nor a toast, so observers see no
                        // change.
                        if (response.getCode() == 200) {
                            if (response.getData() != null) {
                                apiV1AppUpdateLatestLiveData.postValue(response.getData());
                            }
                        } else {
                            getToastEvent().postValue(new ToastEventBean(response.getMessage()));
                        }
                    }

                    @Override
                    public void onFailed(int responseCode, String toastStr) {
                        // Transport or parsing failures reach here with a ready-made message,
                        // which is shown as a toast.
                        getToastEvent().postValue(new ToastEventBean(toastStr));
                    }
                });
    }
}
