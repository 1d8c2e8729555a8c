// Stand-in for the BoAiTe eye-chart control library (com.boaite.visualchartcontrol), not usable
// here: only the members this app calls. The chart is a device: the tester enters on these screens
// what the chart would report.
package com.boaite.visualchartcontrol;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.boaite.visualchartcontrol.client.MyBtClient;
import com.boaite.visualchartcontrol.client.MySocketClient;

/**
 * Links the chart. The tester picks the link (Wi-Fi socket or Bluetooth, kept as IS_WIFI_MODE),
 * checks the chart's device number and marks the chart connected; the screen then returns
 * "device_type" with result code 201. "断开" drops the link.
 */
public class ConnectActivity extends Activity {

    private static final int RESULT_CODE_CONNECTED = 201;

    private CheckBox cbWifi;
    private EditText etDeviceType;
    private TextView tvStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(this);
        title.setText("连接视力表");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        root.addView(title);

        cbWifi = new CheckBox(this);
        cbWifi.setText("Wi-Fi 连接（不选为蓝牙）");
        cbWifi.setChecked(SPUtils.getInstance().getBoolean("IS_WIFI_MODE"));
        cbWifi.setOnCheckedChangeListener((buttonView, isChecked) -> showStatus());
        root.addView(cbWifi);

        TextView label = new TextView(this);
        label.setText("设备编号");
        root.addView(label);
        etDeviceType = new EditText(this);
        etDeviceType.setSingleLine(true);
        String deviceType = getIntent().getStringExtra("device_type");
        if (deviceType != null) {
            etDeviceType.setText(deviceType);
        }
        root.addView(etDeviceType, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tvStatus = new TextView(this);
        root.addView(tvStatus);

        Button btnConnect = new Button(this);
        btnConnect.setText("视力表已连接");
        btnConnect.setOnClickListener(v -> connected());
        root.addView(btnConnect);

        Button btnDisconnect = new Button(this);
        btnDisconnect.setText("断开");
        btnDisconnect.setOnClickListener(v -> {
            if (cbWifi.isChecked()) {
                MySocketClient.getInstance().disconnect();
            } else {
                MyBtClient.getInstance().disconnect();
            }
            showStatus();
        });
        root.addView(btnDisconnect);

        setContentView(root);
        showStatus();
    }

    private void showStatus() {
        int status = cbWifi.isChecked() ? MySocketClient.getInstance().getConnectStatus()
                : MyBtClient.getInstance().getConnectStatus();
        tvStatus.setText(status == MyBtClient.STATUS_CONNECTED ? "状态：已连接" : "状态：未连接");
    }

    private void connected() {
        boolean wifi = cbWifi.isChecked();
        SPUtils.getInstance().put("IS_WIFI_MODE", wifi);
        // One chart, one link: the other link is dropped.
        if (wifi) {
            MyBtClient.getInstance().disconnect();
            MySocketClient.getInstance().setConnectStatus(MySocketClient.STATUS_CONNECTED);
        } else {
            MySocketClient.getInstance().disconnect();
            MyBtClient.getInstance().setConnectStatus(MyBtClient.STATUS_CONNECTED);
        }
        Intent data = new Intent();
        String deviceType = etDeviceType.getText().toString().trim();
        if (!TextUtils.isEmpty(deviceType)) {
            data.putExtra("device_type", deviceType);
        }
        setResult(RESULT_CODE_CONNECTED, data);
        finish();
    }
}
