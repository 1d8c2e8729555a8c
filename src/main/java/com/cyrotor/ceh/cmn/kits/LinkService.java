/*
 * Bound service whose binder lets the main screen start the device links. These are BLE connection
 * and notification, classic Bluetooth serial reading, two TCP socket servers, a local HTTP server,
 * a TCP client write and the UDP service. Each binder method hands the work to the BtCenter,
 * TcpErCenter or UdpErCenter singletons. The service itself keeps only the binder and a weak
 * reference to the activity. The TCP servers listen on the device's Wi-Fi address, or on the
 * address DatCenter last stored when there is no Wi-Fi address.
 */
package com.cyrotor.ceh.cmn.kits;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.cyrotor.ceh.base.DatCenter;
import com.cyrotor.core.kits.LogKits;
import com.cyrotor.dev.bt.BtCenter;
import com.cyrotor.dev.bt.entitiy.BtOperateBean;
import com.cyrotor.dev.tcper.TcpErCenter;
import com.cyrotor.dev.udper.UdpErCenter;
import com.blankj.utilcode.util.NetworkUtils;
import com.clj.fastble.data.BleDevice;

import java.lang.ref.WeakReference;

/**
 * 连接服务：MainActvt 绑定后，按 RxBus 上的 BtOperateBean 调用 ConnectBinder 完成
 * 蓝牙连接/通知、TCP 服务、HTTP 服务和 UDP 服务的启动。
 */
public class LinkService extends Service {

    /** 伟伦 TCP 服务端口 */
    private static final int PORT_WEILUN = 9100;
    /** 索威 TCP 服务端口 */
    private static final int PORT_SUOWEI = 9000;
    /** 本机 HTTP 服务端口(/vision/user, /vision/upload) */
    private static final int PORT_HTTP = 8090;

    /**
     * One binder instance is returned to every client, so all clients share the same activity
     * reference.
     */
    private final ConnectBinder binder = new ConnectBinder();
    /**
     * Held weakly so the service does not keep a finished activity alive. It stays null until
     * setActivity is called, and until then connectBle skips its already-connected check.
     */
    private WeakReference<Activity> activityReference;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * 本机 Wi-Fi 地址(与 LinkIpActvt 显示给用户的一致)；没有 Wi-Fi 地址时用最近一次监听的地址
     */
    private String getLocalIp() {
        String ip = NetworkUtils.getIpAddressByWifi();
        // An empty or all-zero address counts as no Wi-Fi address. If DatCenter has no stored
        // address either, the empty or zero value is returned unchanged.
        if ((TextUtils.isEmpty(ip) || TextUtils.equals("0.0.0.0", ip))
                && !TextUtils.isEmpty(DatCenter.getInstance().getCurrentLocalIp())) {
            ip = DatCenter.getInstance().getCurrentLocalIp();
        }
        return ip;
    }

    public class ConnectBinder extends Binder {

        public void setActivity(Activity activity) {
            activityReference = new WeakReference<>(activity);
        }

        /**
         * BLE 连接；该设备已连接时在当前页面弹窗提示，不再连接
         */
        public void connectBle(BleDevice bleDevice) {
            // The already-connected check runs only with a live, unfinished activity, which
            // isConnectedBle uses to show its notice. Without one, connect is called directly.
            Activity activity = activityReference != null ? activityReference.get() : null;
            if (activity != null && !activity.isFinishing()
                    && BtCenter.getInstance().isConnectedBle(activity, bleDevice)) {
                return;
            }
            BtCenter.getInstance().connect(bleDevice);
        }

        /**
         * 经典蓝牙串口读数据
         */
        public void notifyBleBySocket() {
            BtCenter.getInstance().notifyBySocket();
        }

        public void httpServerStart() {
            // The HTTP server is started through TcpErCenter on the fixed local port 8090.
            TcpErCenter.getInstance().getAsyncHttpServer(PORT_HTTP);
        }

        public void tcpClientWriteToServer() {
            TcpErCenter.getInstance().writeToServer();
        }

        /**
         * @param op 4 伟伦服务(9100)，5 索威服务(9000)
         */
        public void socketServerStart(int op) {
            String localIp = getLocalIp();
            LogKits.d("LinkService socketServerStart op : " + op + " localIp : " + localIp);
            // The two server ops use different ports, so both servers can run at once on the same
            // address. Any other op value is ignored.
            if (op == BtOperateBean.TCP_WEILUN_SERVER_START) {
                TcpErCenter.getInstance().startWeilunServer(localIp, PORT_WEILUN);
            } else if (op == BtOperateBean.TCP_SUOWEI_SERVER_START) {
                TcpErCenter.getInstance().startSuoweiSocketServer(localIp, PORT_SUOWEI);
            }
        }

        /**
         * FLA 设备：固定的 FFE0/FFE1 特征值
         */
        public void notifyFLABle() {
            BtCenter.getInstance().notifyBle(null);
        }

        public void notifyBle() {
            // Unlike notifyFLABle, this uses whatever notify characteristic BtCenter currently
            // holds.
            BtCenter.getInstance().notifyBle(BtCenter.getInstance().getNotifyCharacteristic());
        }

        public void startUdpSocket() {
            UdpErCenter.getInstance().start();
        }
    }
}
