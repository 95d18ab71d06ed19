package com.base.common.base;

import com.base.common.bean.ApiV1AppUpdateLatestBean;
import com.base.common.bean.ApiV1AppUpdateLatestDto;
import com.base.common.bean.ApiV1DeviceGroupIdsBean;
import com.base.common.bean.ApiV1DeviceQueryBean;
import com.base.common.bean.ApiV1DeviceQueryDto;
import com.base.common.bean.ApiV1DeviceSubmitBean;
import com.base.common.bean.ApiV1DeviceSubmitDto;
import com.base.common.bean.ApiV1FeedbackQueryBean;
import com.base.common.bean.ApiV1FeedbackQueryDto;
import com.base.common.bean.ApiV1FeedbackSubmitBean;
import com.base.common.bean.FeedbackSubmitDTO;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit endpoints returning RxJava Observables. The paths start with "/", so Retrofit resolves
 * them against the host root and drops any path in the base URL.
 */
public interface BaseServiceAPI {
    /**
     * 设备
     */
    //查询
    @POST("/api/v1/device/query")
    Observable<ApiV1DeviceQueryBean> apiV1DeviceQuery(@Body ApiV1DeviceQueryDto apiV1DeviceQueryDto);

    //提交
    @POST("/api/v1/device/submit")
    Observable<ApiV1DeviceSubmitBean> apiV1DeviceSubmit(@Body ApiV1DeviceSubmitDto apiV1DeviceSubmitDto);

    //设备分组ID
    @POST("/api/v1/device/group-ids")
    Observable<ApiV1DeviceGroupIdsBean> apiV1DeviceGroupIds();

    /**
     * 反馈
     */
    //查询
    @POST("/api/v1/feedback/query")
    Observable<ApiV1FeedbackQueryBean> apiV1FeedbackQuery(@Body ApiV1FeedbackQueryDto apiV1FeedbackQueryDto);

    //提交
    @POST("/api/v1/feedback/submit")
    Observable<ApiV1FeedbackSubmitBean> apiV1FeedbackSubmit(@Body FeedbackSubmitDTO feedbackSubmitDTO);

    /**
     * app更新
     */
    //获取最新版本
    @POST("/api/v1/app/update/latest")
    Observable<ApiV1AppUpdateLatestBean> apiV1AppUpdateLatest(@Body ApiV1AppUpdateLatestDto apiV1AppUpdateLatestDto);
}
