/*
 * Static helpers that build QMUI dialogs: tip dialogs that close themselves after a delay, tip
 * dialogs left open, a confirm/cancel message dialog, and a loading dialog that is returned
 * without being shown. The delayed variant shows its dialog at once and schedules the dismissal
 * through an RxJava timer. That dismissal is skipped when AppUtil.isCantAttache is true for the
 * context. Only getLoadingDialog leaves the call to show to the caller.
 */
package com.cyrotor.ceh.cmn.dlg;

import android.content.Context;

import com.cyrotor.ceh.R;
import com.cyrotor.core.kits.AppUtil;
import com.cyrotor.core.kits.LogKits;
import com.blankj.utilcode.util.Utils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ReminderDlg {

    /**
     * Returns the dialog while its dismissal is still pending. time is in seconds; the RxJava
     * delay operator emits on its computation scheduler, not on the calling thread.
     */
    public static QMUITipDialog getTipRemindDialogDelay(final Context context, int icon, String message, int time) {

        QMUITipDialog tipRemindDialog = new QMUITipDialog.Builder(context)
                .setIconType(icon)
                .setTipWord(message)
                .create();
        tipRemindDialog.setCanceledOnTouchOutside(true);
        tipRemindDialog.show();
        // The returned Disposable is not kept, so the timer cannot be cancelled. If the caller
        // closes the dialog earlier, dismiss is still called when the timer fires.
        Observable.just(0L).delay(time, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) {
                if (context != null) {
                    try {
                        // Leaves the dialog alone and returns early when AppUtil.isCantAttache
                        // reports true for this context.
                        if (AppUtil.isCantAttache(context)) return;
                        tipRemindDialog.dismiss();
                    } catch (Exception e) {
                        LogKits.d("getTipRemindDialog Exception e : " + e);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogKits.d("getTipRemindDialog : " + throwable);
            }
        });
        return tipRemindDialog;

    }

    public static QMUITipDialog getTipRemindDialog(final Context context, int icon, String message) {
        // Uses a fixed delay of one second.
        return getTipRemindDialogDelay(context, icon, message, 1);
    }

    /**
     * Builds the same dialog as the delayed variant, but closing it is left entirely to the
     * caller.
     */
    public static QMUITipDialog getTipRemindDialogNoDismiss(final Context context, int icon, String message) {

        QMUITipDialog tipRemindDialog = new QMUITipDialog.Builder(context)
                .setIconType(icon)
                .setTipWord(message)
                .create();
        tipRemindDialog.setCanceledOnTouchOutside(true);
        tipRemindDialog.show();
        return tipRemindDialog;
    }


    /**
     * Overload with no callback, so the confirm action only closes the dialog.
     */
    public static QMUIDialog getConfirmCancelDialog(Context context, String title, String content) {
        return getConfirmCancelDialog(context, title, content, null);
    }

    public static QMUIDialog getConfirmCancelDialog(final Context context,
                                                    String title, String content,
                                                    final DialogConfirmCallback dialogConfirmCallback) {
        // The cancel label is read from the application's resources and the confirm label from the
        // given context. The dialog is already showing when it is returned.
        return new QMUIDialog.MessageDialogBuilder(context).setTitle(title).setMessage(content)
                .addAction(new QMUIDialogAction(context, Utils.getApp().getResources().getString(R.string.cancel),
                        (dialog, index) -> {
                            dialog.dismiss();
                        }))
                .addAction(new QMUIDialogAction(context, context.getResources().getString(R.string.confirm), (dialog, index) -> {
                    // The callback runs before dismiss, so it receives the dialog while it is
                    // still open. With a null callback, confirm behaves exactly like cancel.
                    if (dialogConfirmCallback != null) {
                        dialogConfirmCallback.onConfirm(dialog, index);
                    }
                    dialog.dismiss();
                })).show();
    }

    /**
     * cancelOnTouchOutside decides whether a tap outside the dialog closes it. Nothing here calls
     * show.
     */
    public static QMUITipDialog getLoadingDialog(Context context, int icon, String message, boolean cancelOnTouchOutside) {

        QMUITipDialog loadingDialog = new QMUITipDialog.Builder(context)
                .setIconType(icon)
                .setTipWord(message)
                .create();
        loadingDialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        return loadingDialog;

    }

    public interface DialogConfirmCallback {
        void onConfirm(QMUIDialog dialog, int index);
    }
}
