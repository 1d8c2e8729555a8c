/*
 * Handles connectivity change broadcasts by reading the device's local IP from TcpErCenter and
 * comparing it with the IP recorded in DatCenter. It sends a BtStateEntity with code 3 when the
 * device has no address or its address differs from the recorded one. Any other action is only
 * logged.
 */
package com.cyrotor.ceh.cmn.bc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.cyrotor.ceh.base.DatCenter;
import com.cyrotor.ceh.cmn.kits.BtStateEntity;
import com.cyrotor.core.kits.LogKits;
import com.cyrotor.core.kits.RxBusHelper;
import com.cyrotor.dev.tcper.TcpErCenter;

/**
 * 广播接收器
 * 网络状态改变信息接收器
 *
 */

public class NetStateRcv extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        LogKits.d("NetStateRcv onReceive intent.getAction() : " + intent.getAction());
        if (TextUtils.equals(intent.getAction(), ConnectivityManager.CONNECTIVITY_ACTION)) {

            String localIp = TcpErCenter.getInstance().getLocalIp();

            LogKits.d("NetStateRcv localIp : " + localIp
                    + " getCurrentLocalIp : " + DatCenter.getInstance().getCurrentLocalIp()
                    + " equals : " + TextUtils.equals(localIp, DatCenter.getInstance().getCurrentLocalIp()));

            if (TextUtils.equals("0.0.0.0", localIp)) {
                RxBusHelper.get().sendEvent(new BtStateEntity(3));
            } else {
                // This needs an IP already recorded in DatCenter. If none is recorded, nothing is
                // sent. If one is recorded and the new local IP differs, code 3 is sent.
                if (DatCenter.getInstance().getCurrentLocalIp() != null
                        && !TextUtils.equals(localIp, DatCenter.getInstance().getCurrentLocalIp())) {
                    RxBusHelper.get().sendEvent(new BtStateEntity(3));
                }
            }

        }
    }
}
