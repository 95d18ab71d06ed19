/*
 * Builds one shared Retrofit instance when the class is first loaded and hands out a lazily
 * created BaseServiceAPI proxy from it. The static block sets up an OkHttp client, chooses the
 * base URL from Constants.DEBUG_TEST_RELEASE, and adds Gson conversion and RxJava2 call adapters.
 * Service methods can therefore return RxJava2 types, with JSON bodies mapped to objects.
 */
package com.base.common.utils;

import com.base.common.base.BaseServiceAPI;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClientSpringBoot {

    private static BaseServiceAPI api;

    private static final Retrofit retrofit;

    /**
     * Base unit in seconds for all three timeouts below: connect 5 s, read 5 × 6 = 30 s, write 5 ×
     * 12 = 60 s.
     */
    public static final long timeout = 5;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .writeTimeout(timeout * 12, TimeUnit.SECONDS)
                .readTimeout(timeout * 6, TimeUnit.SECONDS)
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .addInterceptor(new UserAgentInterceptor());

        String baseUrl = "";
        // 0 selects DEBUG_URL, 1 selects DEBUG2_URL and 2 selects RELEASE_URL.
        switch (Constants.DEBUG_TEST_RELEASE) {
            case 0:
                baseUrl = Constants.DEBUG_URL;
                break;
            case 1:
                baseUrl = Constants.DEBUG2_URL;
                break;
            case 2:
                baseUrl = Constants.RELEASE_URL;
                break;
        }
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }



    /**
     * 获取对应的Service
     */
    public static BaseServiceAPI getApi() {
        // The proxy is made on the first call and reused afterwards, so callers share one instance
        // backed by the same client.
        if (api == null)
            api = retrofit.create(BaseServiceAPI.class);
        return api;
    }

    private static class UserAgentInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            Request requestWithUserAgent = originalRequest.newBuilder()
                    .build();
            return chain.proceed(requestWithUserAgent);
        }
    }



}
