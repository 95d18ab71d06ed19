/*
 * Backs a screen that shows RtempiInfoBean data, checks for an app update and queries a server
 * flag kept in DataConstants. loadRtempiInfo hands the fetching to a caller-supplied
 * RtempiInfoProvider and posts whatever comes back. The two API methods call
 * RetrofitClientSpringBoot, switch threads with DefaultTransformer.io2main and register their
 * subscribers with the inherited compositeDisposable. Failures from either API call are dropped
 * without touching any LiveData.
 */
package com.example.ourom.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.base.common.base.BaseViewModel;
import com.base.common.bean.ApiV1AppUpdateLatestBean;
import com.base.common.bean.ApiV1AppUpdateLatestDto;
import com.base.common.bean.ApiV1FeedbackQueryBean;
import com.base.common.bean.ApiV1FeedbackQueryDto;
import com.base.common.utils.CommonCodeSubscriber;
import com.base.common.utils.DataConstants;
import com.base.common.utils.DefaultTransformer;
import com.base.common.utils.RetrofitClientSpringBoot;
import com.example.ourom.bean.RtempiInfoBean;

public class SwitchFragmentViewModel extends BaseViewModel {

    // ————————————————————————————————————————————
    // LiveData
    // ————————————————————————————————————————————
    private final MutableLiveData<RtempiInfoBean> rtempiInfoLiveData = new MutableLiveData<>();
    /**
     * Starts as false, so observers see a defined value before any load.
     */
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>(false);
    private final MutableLiveData<ApiV1AppUpdateLatestBean.Data> apiV1AppUpdateLatestLiveData = new MutableLiveData<>();

    public MutableLiveData<RtempiInfoBean> getRtempiInfoLiveData() {
        return rtempiInfoLiveData;
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public MutableLiveData<ApiV1AppUpdateLatestBean.Data> getApiV1AppUpdateLatestLiveData() {
        return apiV1AppUpdateLatestLiveData;
    }

    // ————————————————————————————————————————————
    // 回调接口
    // ————————————————————————————————————————————
    public interface RtempiInfoCallback {
        void onResult(RtempiInfoBean info);
    }

    /**
     * The caller decides where and how the info is obtained. The callback may fire on any thread,
     * which is why its results are posted.
     */
    public interface RtempiInfoProvider {
        void getRtempiInfo(RtempiInfoCallback callback);
    }

    // ————————————————————————————————————————————
    // 业务方法
    // ————————————————————————————————————————————
    public void loadRtempiInfo(RtempiInfoProvider provider) {
        // setValue here needs a main-thread caller. If the provider never calls back, loading
        // stays true.
        loadingLiveData.setValue(true);
        provider.getRtempiInfo(info -> {
            // postValue accepts calls from any thread. A null info is forwarded as it is.
            rtempiInfoLiveData.postValue(info);
            loadingLiveData.postValue(false);
        });
    }

    /**
     * Publishes update data only when the body's code is 200 and data is present. Any other
     * outcome leaves the LiveData unchanged.
     */
    public void apiV1AppUpdateLatest(ApiV1AppUpdateLatestDto body) {
        RetrofitClientSpringBoot.getApi()
                .apiV1AppUpdateLatest(body)
                .compose(DefaultTransformer.io2main())
                .subscribe(new CommonCodeSubscriber<ApiV1AppUpdateLatestBean>(compositeDisposable) {
                    @Override
                    public void onSuccess(ApiV1AppUpdateLatestBean resultBean) {
                        // A response with code 200 but null data is ignored, the same as a
                        // failure.
                        if (resultBean.getCode() == 200 && resultBean.getData() != null) {
                            apiV1AppUpdateLatestLiveData.postValue(resultBean.getData());
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // 更新检查失败不提示用户
                    }
                });
    }

    public void apiV1FeedbackQuery(ApiV1FeedbackQueryDto body) {
        // Skips the request when the flag is already true, so the query only runs while the flag
        // is false.
        if (DataConstants.isIsKaiin()) {
            return;
        }
        RetrofitClientSpringBoot.getApi()
                .apiV1FeedbackQuery(body)
                .compose(DefaultTransformer.io2main())
                .subscribe(new CommonCodeSubscriber<ApiV1FeedbackQueryBean>(compositeDisposable) {
                    @Override
                    public void onSuccess(ApiV1FeedbackQueryBean resultBean) {
                        if (resultBean.getCode() == 200) {
                            // Stores the server's boolean as the new flag, so a false answer keeps
                            // later calls querying.
                            DataConstants.setIsKaiin(resultBean.isData());
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // 查询失败不提示
                    }
                });
    }
}
