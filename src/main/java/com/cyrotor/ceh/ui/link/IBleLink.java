/*
 * View contract a Bluetooth link screen implements so presenters can push scan results, connection
 * status and feedback.
 */
package com.cyrotor.ceh.ui.link;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public interface IBleLink {

    void onScanFinished(List<BleDevice> datas);

    void onConnectStatusCallback(int status);

    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void equalDeviceAndAddData(BleDevice device);
}
