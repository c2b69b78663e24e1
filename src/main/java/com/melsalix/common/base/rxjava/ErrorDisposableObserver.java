package com.melsalix.common.base.rxjava;

import android.util.Log;

import io.reactivex.observers.DisposableObserver;

/**
 * A DisposableObserver whose default error handling logs the failure.
 */
public abstract class ErrorDisposableObserver<T> extends DisposableObserver<T> {
    @Override
    public void onError(Throwable e) {
        Log.e("ErrorDisposableObserver", "request failed", e);
    }
}
