/*
 * Turns Bluetooth system broadcasts into BtStateEntity events on the RxBus. The adapter turning
 * fully on sends code 2 and turning fully off sends code 0. A device link dropping sends code 1
 * unless DatCenter reports isClosedByDiopter. The turning-on and turning-off states and new device
 * links are only logged.
 */
package com.cyrotor.ceh.cmn.bc;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyrotor.ceh.base.DatCenter;
import com.cyrotor.ceh.cmn.kits.BtStateEntity;
import com.cyrotor.core.kits.LogKits;
import com.cyrotor.core.kits.RxBusHelper;

/**
 * 广播接收器
 * 蓝牙状态改变信息接收器
 *
 */

public class BtStateRcv extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // An intent with no action matches no case, so it is dropped before the switch, which
        // would throw on a null string.
        if (action == null) {
            return;
        }
        switch (action) {
            case BluetoothAdapter.ACTION_STATE_CHANGED: {

                // A missing state extra gives 0, which matches none of the adapter state constants
                // and lands in default.
                switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {

                    case BluetoothAdapter.STATE_TURNING_ON: {

                        LogKits.d("BtStateRcv 蓝牙正在打开");
                        break;
                    }

                    case BluetoothAdapter.STATE_ON: {

                        // 蓝牙状态开启
                        RxBusHelper.get().sendEvent(new BtStateEntity(2));
                        LogKits.d("BtStateRcv 蓝牙已经打开");
                        break;
                    }

                    case BluetoothAdapter.STATE_TURNING_OFF: {

                        LogKits.d("BtStateRcv 蓝牙正在关闭");
                        break;
                    }

                    case BluetoothAdapter.STATE_OFF: {
                        // 蓝牙状态关闭
                        RxBusHelper.get().sendEvent(new BtStateEntity(0));
                        LogKits.d("BtStateRcv 蓝牙已经关闭");
                        break;
                    }
                    default:
                        break;
                }
                break;
            }

            case BluetoothDevice.ACTION_ACL_CONNECTED: {

                LogKits.d("BtStateRcv 蓝牙设备已连接");
                break;
            }

            case BluetoothDevice.ACTION_ACL_DISCONNECTED: {

                LogKits.d("BtStateRcv 蓝牙设备已断开");
                // When DatCenter says the link was closed by diopter, the drop is logged but no
                // event goes out.
                if (!DatCenter.getInstance().isClosedByDiopter()) {
                    RxBusHelper.get().sendEvent(new BtStateEntity(1));
                }
                break;
            }

            default:
                break;
        }
    }
}
