/*
 * Broadcast receiver that rechecks connectivity on each broadcast it gets and records the result
 * in AppConfig.isConnected. It then hands the result to a registered callback or, with none set,
 * shows a long toast when offline.
 */
package com.cyrotor.core.cmc.assist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.cyrotor.core.base.application.AppConfig;

public class NetWorkStateRcv extends BroadcastReceiver {
    private InvokeHandler invokeHandler;

    public void setInvokeHandler(InvokeHandler invokeHandler) {
        this.invokeHandler = invokeHandler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isConn = NetWorkStateKit.getState(context);
        AppConfig.isConnected = isConn;
        // With a handler set no toast is shown, and the handler receives both true and false.
        if (invokeHandler == null) {
            if (!isConn) {
                Toast.makeText(context,"暂无网络连接，请检查",Toast.LENGTH_LONG).show();
            }
        } else {
            invokeHandler.invoke(isConn);//回调
        }
    }

    public interface InvokeHandler {
        void invoke(boolean isNet);
    }
}
