/*
 * Bottom dialog with a wheel of vision values. The list comes from one of two string arrays chosen
 * by DatCenter's vision type and is cut off at the entry that matches DatCenter's visionEnd. Each
 * wheel move updates choose, and the ensure button reports it to the callback without closing the
 * dialog. The close icon dismisses the dialog.
 */
package com.cyrotor.ceh.cmn.dlg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.base.DatCenter;
import com.cyrotor.ceh.cmn.view.MyWheelView;

import java.util.Arrays;
import java.util.List;

public class VisualChooseDlg extends Dialog {
    private Context context;
    private ChooseCallBack listener;
    private MyWheelView wheelView;
    /**
     * Starts at "5.0" and the wheel initially tries to select it. After each wheel move it holds
     * the last value, which is what the ensure button reports.
     */
    String choose = "5.0";
    private Button btn;

    public VisualChooseDlg(Context context, final ChooseCallBack callBack) {
        super(context, R.style.myDialog);
        this.context = context;
        this.listener = callBack;
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_wheel);
        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        boolean isDown4 = DatCenter.getInstance().isVisionTypeDown4();
        int visionEnd = DatCenter.getInstance().getVisionEnd();
        String curVision = "";
        // Maps visionEnd 50 to 53 onto the label of the highest value shown; for example, 52 gives
        // "5.2". Any other number leaves curVision empty.
        if (visionEnd == 50)
            curVision = "5.0";
        else if (visionEnd == 51)
            curVision = "5.1";
        else if (visionEnd == 52)
            curVision = "5.2";
        else if (visionEnd == 53)
            curVision = "5.3";
        final List<String> list = Arrays.asList(!isDown4 ? context.getResources().getStringArray(R.array.eyesight) : context.getResources().getStringArray(R.array.eyesight_down));
        // indexOf plus one keeps every entry up to and including curVision. For example, if "5.2"
        // sits at index 7, the first 8 entries are shown. When curVision is not in the list,
        // indexOf gives -1 and subList(0, 0) is empty.
        final List<String> shownItems = list.subList(0, list.indexOf(curVision) + 1);
        btn = findViewById(R.id.btnEnsure);
        wheelView = findViewById(R.id.wheelView);
        wheelView.setOffset(2);
        wheelView.setItems(shownItems);
        // index is -1 when "5.0" is not among the shown items.
        int index = shownItems.indexOf(choose);
        wheelView.setSelection(index);
        wheelView.setOnWheelViewListener(new MyWheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                choose = item;
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open; the callback receives it so that it can dismiss it.
                if (listener != null) {
                    listener.getResult(VisualChooseDlg.this, choose);
                }
            }
        });

    }

    public interface ChooseCallBack {
        void getResult(VisualChooseDlg dialog, String result);
    }
}
