// Stand-in for the BoAiTe eye-chart control library (com.boaite.visualchartcontrol), not usable
// here: only the members this app calls. The chart is a device: the tester enters on these screens
// what the chart would report.
package com.boaite.visualchartcontrol.client;

/**
 * The chart's Bluetooth link (state in ChartLink).
 */
public class MyBtClient extends ChartLink {

    private static final MyBtClient INSTANCE = new MyBtClient();

    private MyBtClient() {
    }

    public static MyBtClient getInstance() {
        return INSTANCE;
    }
}
