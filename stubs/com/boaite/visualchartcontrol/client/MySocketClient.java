// Stand-in for the BoAiTe eye-chart control library (com.boaite.visualchartcontrol), not usable
// here: only the members this app calls. The chart is a device: the tester enters on these screens
// what the chart would report.
package com.boaite.visualchartcontrol.client;

/**
 * The chart's Wi-Fi socket link. Status 1 = connected, 0 = not connected; ConnectActivity sets it when the
 * tester links the chart.
 */
public class MySocketClient {

    public static final int STATUS_DISCONNECTED = 0;
    public static final int STATUS_CONNECTED = 1;

    private static MySocketClient sInstance;

    private volatile int connectStatus = STATUS_DISCONNECTED;

    private MySocketClient() {
    }

    public static synchronized MySocketClient getInstance() {
        if (sInstance == null) {
            sInstance = new MySocketClient();
        }
        return sInstance;
    }

    public int getConnectStatus() {
        return connectStatus;
    }

    public void setConnectStatus(int connectStatus) {
        this.connectStatus = connectStatus;
    }

    public void disconnect() {
        connectStatus = STATUS_DISCONNECTED;
    }
}
