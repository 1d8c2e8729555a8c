/*
 * Binds BLE scan results, wrapped in DevSection, to rows showing a connection status, the MAC
 * address and a name. The status chooses between the text view tv_ble_state and the view
 * qlv_ble_state. The name falls back to the MAC when the device has none.
 */
package com.cyrotor.ceh.cmn.adpt;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.entity.DevSection;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.clj.fastble.data.BleDevice;

import java.util.List;

public class DevBleCanLinkAdpt extends BaseQuickAdapter<DevSection , BaseViewHolder> {
    public DevBleCanLinkAdpt(int layoutResId, @Nullable List<DevSection> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DevSection item) {

        // Sections without a device are left unbound, so the recycled row keeps its old content.
        if(item.getDevice() == null){
            return;
        }

        // -1 clears the status text. 0 shows the text view with empty text. 2 shows
        // "connected". 1 shows the qlv view instead of text.
        if(item.getStatusConnect() == DevSection.STATUS_UNKNOWN){

            helper.getView(R.id.qlv_ble_state).setVisibility(View.GONE);
            helper.getView(R.id.tv_ble_state).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_ble_state,"");

        }else if(item.getStatusConnect() == DevSection.STATUS_PAIR){

            helper.getView(R.id.qlv_ble_state).setVisibility(View.GONE);
            helper.getView(R.id.tv_ble_state).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_ble_state,"");

        }else if(item.getStatusConnect() == DevSection.STATUS_CONNECTED) {

            helper.getView(R.id.qlv_ble_state).setVisibility(View.GONE);
            helper.getView(R.id.tv_ble_state).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_ble_state,mContext.getResources().getString(R.string.text_ble_connected));

        }else if(item.getStatusConnect() == DevSection.STATUS_CONNECTING) {

            // Connecting is the only status that shows qlv_ble_state and hides the text. A status
            // matching none of the four constants leaves both views as the recycled row had them.
            helper.getView(R.id.qlv_ble_state).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_ble_state).setVisibility(View.GONE);

        }
        helper.setText(R.id.tv_ble_mac,mContext.getResources().getString(R.string.ble_mac, (item.getDevice().getMac())));
        // TextUtils.isEmpty treats null and empty names alike, so either case shows the MAC
        // instead.
        boolean isNameEmpty = TextUtils.isEmpty(item.getDevice().getName());
        BleDevice device = item.getDevice();
        helper.setText(R.id.tv_ble_name, isNameEmpty ? device.getMac() : device.getName());
    }
}
