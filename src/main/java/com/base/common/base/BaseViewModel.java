/*
 * ViewModel base that exposes a toast event LiveData for observers and owns a CompositeDisposable
 * that subclasses add RxJava subscriptions to, so they are released when the ViewModel is cleared.
 */
package com.base.common.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.base.common.bean.ToastEventBean;

import io.reactivex.disposables.CompositeDisposable;

public class BaseViewModel extends ViewModel {

    public MutableLiveData<ToastEventBean> getToastEvent() {
        return toastEvent;
    }

    private final MutableLiveData<ToastEventBean> toastEvent = new MutableLiveData<>();

    protected CompositeDisposable compositeDisposable;

    public BaseViewModel() {
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear() disposes every held subscription but leaves the container usable, unlike
        // dispose().
        compositeDisposable.clear();
    }

}
