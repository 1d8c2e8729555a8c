// Stand-in for the BoAiTe eye-chart control library (com.boaite.visualchartcontrol), not usable
// here: only the members this app calls. The chart is a device: the tester enters on these screens
// what the chart would report.
package com.boaite.visualchartcontrol.client;

/**
 * The chart's Wi-Fi socket link (state in ChartLink).
 */
public class MySocketClient extends ChartLink {

    private static final MySocketClient INSTANCE = new MySocketClient();

    private MySocketClient() {
    }

    public static MySocketClient getInstance() {
        return INSTANCE;
    }
}
