/*
 * Helpers for RxJava threading and lifecycle binding. io_main is applied with compose so upstream
 * work runs on the IO scheduler and results arrive on the Android main thread. runAsync starts a
 * one-shot background task. The bindToLifecycle overloads return an RxLifecycle transformer from a
 * component that implements LifecycleProvider.
 */
package com.cyrotor.core.cmc.rxjava;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.trello.rxlifecycle4.LifecycleTransformer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxUtils {

    /**
     * 统一线程处理
     */
    public static <T> ObservableTransformer<T, T> io_main() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Emitted items are discarded and errors are only printed. No Disposable is returned, so the
     * caller cannot cancel the task.
     */
    public static void runAsync(ObservableOnSubscribe observable) {
        Observable.create(observable)
                .subscribeOn(Schedulers.io())
                .subscribe(o -> { }, throwable -> ((Throwable) throwable).printStackTrace());
    }

    /**
     * 绑定生命周期
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(Context context) {
        // Only a context implementing LifecycleProvider is accepted; anything else, including
        // null, throws IllegalArgumentException.
        if (!(context instanceof LifecycleProvider))
            throw new IllegalArgumentException("context not the LifecycleProvider type");

        return ((LifecycleProvider) context).bindToLifecycle();
    }

    public static LifecycleTransformer bindToLifecycle(Fragment fragment) {
        if (!(fragment instanceof LifecycleProvider))
            throw new IllegalArgumentException("fragment not the LifecycleProvider type");

        return ((LifecycleProvider) fragment).bindToLifecycle();
    }

    /**
     * No type check here; a null provider fails with NullPointerException.
     */
    public static LifecycleTransformer bindToLifecycle(LifecycleProvider provider) {
        return provider.bindToLifecycle();
    }
}
