// Stand-in for the BoAiTe eye-chart control library (com.boaite.visualchartcontrol), not usable
// here: only the members this app calls. The chart is a device: the tester enters on these screens
// what the chart would report.
package com.boaite.visualchartcontrol;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * The chart's test screen: the four values the chart reports (right/left naked, right/left
 * corrected). "保存" stores them for ConfigModel.getVisualResult and returns RESULT_OK. Extras:
 * EYE_TYPE (the glasses type, shown), IS_SHOW_CONNECT (offer the connect screen).
 */
public class VisualChartControlMainActivity extends Activity {

    public static final String EYE_TYPE = "EYE_TYPE";
    public static final String IS_SHOW_CONNECT = "IS_SHOW_CONNECT";

    private final Map<String, EditText> fields = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(this);
        title.setText("视力检测结果（戴镜类型：" + getIntent().getIntExtra(EYE_TYPE, 0) + "）");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        root.addView(title);

        addField(root, ConfigModel.RIGHT_LUO_YAN, "右眼裸眼视力");
        addField(root, ConfigModel.LEFT_LUO_YAN, "左眼裸眼视力");
        addField(root, ConfigModel.RIGHT_JIAO_ZHENG, "右眼矫正视力");
        addField(root, ConfigModel.LEFT_JIAO_ZHENG, "左眼矫正视力");

        if (getIntent().getBooleanExtra(IS_SHOW_CONNECT, true)) {
            Button btnConnect = new Button(this);
            btnConnect.setText("连接视力表");
            btnConnect.setOnClickListener(v -> startActivity(new Intent(this, ConnectActivity.class)));
            root.addView(btnConnect);
        }

        Button btnSave = new Button(this);
        btnSave.setText("保存");
        btnSave.setOnClickListener(v -> save());
        root.addView(btnSave);

        setContentView(root);
    }

    private void addField(LinearLayout root, String key, String label) {
        TextView tv = new TextView(this);
        tv.setText(label);
        root.addView(tv);
        EditText et = new EditText(this);
        et.setSingleLine(true);
        et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        root.addView(et, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        fields.put(key, et);
    }

    private void save() {
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, EditText> entry : fields.entrySet()) {
            result.put(entry.getKey(), entry.getValue().getText().toString().trim());
        }
        ConfigModel.saveVisualResult(this, result);
        setResult(RESULT_OK);
        finish();
    }
}
