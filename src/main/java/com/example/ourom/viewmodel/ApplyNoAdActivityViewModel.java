/*
 * Submits a feedback form to the remote API and returns a new LiveData for each call. That
 * LiveData receives true on code 200, and false on any other code or a request failure. A toast
 * event is always posted: the server message on a response, or the failure text otherwise. On
 * success the toast is marked with setClose(true).
 */
package com.example.ourom.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.base.common.base.BaseViewModel;
import com.base.common.bean.ApiV1FeedbackSubmitBean;
import com.base.common.bean.FeedbackSubmitDTO;
import com.base.common.bean.ToastEventBean;
import com.base.common.utils.CommonCodeSubscriber;
import com.base.common.utils.DefaultTransformer;
import com.base.common.utils.RetrofitClientSpringBoot;

public class ApplyNoAdActivityViewModel extends BaseViewModel {

    public MutableLiveData<Boolean> apiV1FeedbackSubmit(FeedbackSubmitDTO dto) {
        // A fresh LiveData is created per submission, so callers must observe the returned
        // instance rather than a shared field.
        MutableLiveData<Boolean> apiV1FeedbackSubmitLiveData = new MutableLiveData<>();
        RetrofitClientSpringBoot.getApi().apiV1FeedbackSubmit(dto)
                .compose(DefaultTransformer.io2main())
                .subscribe(new CommonCodeSubscriber<ApiV1FeedbackSubmitBean>(compositeDisposable) {
                    @Override
                    public void onSuccess(ApiV1FeedbackSubmitBean response) {
                        // The toast carries the server message for both success and error codes;
                        // only the close flag differs.
                        ToastEventBean toastEventBean = new ToastEventBean(response.getMessage());
                        if (response.getCode() == 200) {
                            toastEventBean.setClose(true);
                            apiV1FeedbackSubmitLiveData.postValue(true);
                        } else {
                            apiV1FeedbackSubmitLiveData.postValue(false);
                        }
                        getToastEvent().postValue(toastEventBean);
                    }

                    @Override
                    public void onFailed(int responseCode, String toastStr) {
                        getToastEvent().postValue(new ToastEventBean(toastStr));
                        apiV1FeedbackSubmitLiveData.postValue(false);
                    }
                });
        return apiV1FeedbackSubmitLiveData;
    }
}
