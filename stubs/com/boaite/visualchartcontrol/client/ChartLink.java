// Stand-in for the BoAiTe eye-chart control library (com.boaite.visualchartcontrol), not usable
// here: the link state that MyBtClient and MySocketClient share.
package com.boaite.visualchartcontrol.client;

/**
 * A link to the chart. Status 1 = connected, 0 = not connected; ConnectActivity sets it when the
 * tester links the chart.
 */
public class ChartLink {

    public static final int STATUS_DISCONNECTED = 0;
    public static final int STATUS_CONNECTED = 1;

    private volatile int connectStatus = STATUS_DISCONNECTED;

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
