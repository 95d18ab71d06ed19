/*
 * Base RxJava Observer for requests whose results extend BaseBean, reducing every outcome to
 * either onSuccess or onFailed(code, message). Each subscription is registered in the
 * CompositeDisposable given at construction, so disposing that container cancels the pending
 * request. onNext checks the bean's code, and onError maps transport and parsing exceptions to
 * fixed codes 1001 to 1005 with short messages. Subclasses implement only the two callbacks.
 */
package com.base.common.utils;

import android.net.ParseException;
import android.util.Log;

import com.base.common.base.BaseBean;
import com.google.gson.JsonSyntaxException;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava2.HttpException;

public abstract class CommonCodeSubscriber<T extends BaseBean> implements Observer<T> {

    private static final String TAG = "Retrofit";
    private final CompositeDisposable compositeDisposable;

    public CommonCodeSubscriber(CompositeDisposable compositeDisposable) {
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public void onSubscribe(Disposable d) {
        compositeDisposable.add(d);
    }

    @Override
    public void onNext(T t) {
        // Only a code of exactly 200 counts as success; any other code is passed on with the
        // server's message.
        if (t.getCode() == 200) {
            onSuccess(t);
        } else {
            onFailed(t.getCode(), t.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        //记录错误
        MethodUtils.log(Log.ERROR, TAG, Log.getStackTraceString(e));
        int code;
        String msg;
        if (e instanceof HttpException) {
            // The message comes from the "message" field of the JSON error body; a missing body,
            // non-JSON text or an absent field throws inside the try and leaves the default text.
            ResponseBody body = ((HttpException) e).response().errorBody();
            msg = "Http错误";
            try {
                msg = new JSONObject(body.byteString().utf8()).getString("message");
            } catch (Exception ignored) {
            }
            code = 1001;
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            code = 1002;
            msg = "连接错误";
        } else if (e instanceof InterruptedIOException) {
            code = 1003;
            msg = "连接超时";
        } else if (e instanceof JSONException
                || e instanceof ParseException || e instanceof JsonSyntaxException) {
            code = 1004;
            msg = "解析错误";
        } else {
            code = 1005;
            msg = "未知错误";
        }
        onFailed(code, msg);
    }

    /**
     * Nothing to do here, because the result has already been delivered through onNext or onError.
     */
    @Override
    public void onComplete() {
    }


    /**
     * 请求成功时回调
     */
    public abstract void onSuccess(T t);

    /**
     * 结果不正常时回调
     */
    public abstract void onFailed(int code, String message);
}
