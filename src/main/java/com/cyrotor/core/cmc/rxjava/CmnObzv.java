/*
 * Observer for BaseResp-typed API responses that handles an optional progress dialog, expired
 * sessions and errors before results reach onSuccess or onError. doOnNext casts each item to
 * BaseResp. A failed response with code 401 sends the user to the re-login screen instead of
 * calling either callback, and every other response goes to onSuccess. Stream errors, and
 * exceptions thrown inside doOnNext (including those from onSuccess), all pass through doOnError.
 * doOnError dismisses the dialog, may show a toast, then calls onError.
 */
package com.cyrotor.core.cmc.rxjava;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.cyrotor.core.base.application.ActivityMgr;
import com.cyrotor.core.cmc.base.BaseResp;
import com.cyrotor.core.cmc.base.RetrofitMgr;
import com.cyrotor.core.kits.Kits;
import com.cyrotor.core.kits.ToastKits;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public abstract class CmnObzv<T> extends BaseObzv<T> {
    private Dialog mProgressDialog;

    public CmnObzv() {
    }

    public CmnObzv(Dialog dialog) {
        this.mProgressDialog = dialog;
    }

    /**
     * The Disposable is not kept, so this observer offers no way to cancel the request.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    protected abstract void onError(String msg);

    protected abstract void onSuccess(T t);

    @Override
    public void doOnError(String msg) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }

        // A toast appears only when a subclass turns isHideToast off and the call is already on
        // the main thread; otherwise the message reaches onError alone.
        if (!isHideToast() && Looper.getMainLooper() == Looper.myLooper()) {
            ToastKits.showShortSafe(msg);
        }
        onError(msg);
    }

    @Override
    public void doOnNext(T t) {
        try {
            // The cast throws ClassCastException for any T that is not a BaseResp, and the catch
            // turns that into an onError call.
            BaseResp bs = (BaseResp) t;
            if (!bs.success && bs.code == 401) {
                // On the splash screen a 401 is ignored entirely: no toast, no navigation, and
                // neither onSuccess nor onError runs.
                if (!ActivityMgr.getAppManager().isSplashActivity()) {

                    ToastKits.showShort("\u767b\u5f55\u72b6\u6001\u5df2\u8fc7\u671f\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55...");

                    Intent intent = new Intent(Kits.getContext(), RetrofitMgr.getInstance().getReLoginCls());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    ActivityMgr.getAppManager()
                            .currentActivity()
                            .startActivity(intent);

                    // The other activities are finished 100 ms later, when the timer completes,
                    // not in the same step as startActivity.
                    Observable.timer(100, TimeUnit.MILLISECONDS)
                            .subscribe(new Observer<Long>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onNext(Long value) {
                                }

                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onComplete() {
                                    ActivityMgr.getAppManager().finishAllExceptActivity(RetrofitMgr.getInstance().getReLoginCls());
                                }
                            });
                }
            } else {
                onSuccess(t);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Falls back to toString when the message is null, so onError always receives text.
            doOnError(e.getMessage() != null ? e.getMessage() : e.toString());
        }
    }

    @Override
    public void doOnCompleted() {
        // Rx ends a stream with either onComplete or onError, not both. The dialog is therefore
        // dismissed both here and in doOnError to cover either ending.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }
}
