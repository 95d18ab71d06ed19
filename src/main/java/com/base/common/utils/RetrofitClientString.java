/*
 * Sets up the same client as the Gson-based Retrofit client, with two differences. The base URL
 * comes from Base64-decoding the string returned by NativeMethodUtils.getShell25(). Responses go
 * through the scalars converter, so service methods receive raw String or primitive bodies instead
 * of mapped objects. The Retrofit instance is built once in the static block, and getApi lazily
 * creates a single BaseServiceAPI proxy on top of it.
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
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitClientString {

    private static BaseServiceAPI api;

    private static final Retrofit retrofit;

    /**
     * The timeouts derive from this value: connect 5 s, read 30 s, write 60 s.
     */
    public static final long timeout = 5;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .writeTimeout(timeout * 12, TimeUnit.SECONDS)
                .readTimeout(timeout * 6, TimeUnit.SECONDS)
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .addInterceptor(new UserAgentInterceptor());

        String baseUrl = MethodUtils.decodeBase64(NativeMethodUtils.getShell25());
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }



    /**
     * 获取对应的Service
     */
    public static BaseServiceAPI getApi() {
        // Created once on first use; later calls return the cached proxy.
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
