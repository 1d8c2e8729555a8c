package com.cyrotor.core.cmc.rxjava;

import io.reactivex.rxjava3.core.Observer;

/**
 * Adapts an RxJava Observer to simpler callbacks. Items and completion are forwarded as they are,
 * but every error is first normalised by ApiExpt.handleException, so doOnError receives only its
 * message string, which may be null.
 */
public abstract class BaseObzv<T> implements Observer<T> {
    @Override
    public void onNext(T t) {
        doOnNext(t);
    }

    @Override
    public final void onError(Throwable e) {
        // Final, so subclasses cannot bypass the conversion.
        doOnError(ApiExpt.handleException(e).getMessage());
    }

    @Override
    public void onComplete() {
        doOnCompleted();
    }

    public abstract void doOnNext(T t);

    public abstract void doOnError(String msg);

    public abstract void doOnCompleted();

    protected boolean isHideToast() {
        return true;
    }
}
