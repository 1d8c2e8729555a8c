/*
 * Dialog with a wheel of diopter values read from the array_diopter resource. choose holds the
 * last value the wheel reported. The wheel starts at the entry equal to choose, and the commit
 * button passes the dialog and choose to the callback. The close icon dismisses the dialog without
 * calling the callback.
 */
package com.cyrotor.ceh.cmn.dlg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.cmn.view.MyWheelView;

import java.util.Arrays;
import java.util.List;

public class RefractChooseDlg extends Dialog {
    private MyWheelView myWheelView;
    private TextView btn_commit;
    private Context context;
    private ChooseCallBack listener;
    /**
     * Starts as "0", and the wheel's first selection is looked up by this text.
     */
    String choose = "0";


    public RefractChooseDlg(Context context, final ChooseCallBack callBack) {
        super(context, R.style.myDialog);
        this.context = context;
        this.listener = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wheel_diopter);

        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing this way never calls the callback, so the caller gets no result.
                dismiss();
            }
        });

        String[] array = context.getResources().getStringArray(R.array.array_diopter);
        final List<String> list = Arrays.asList(array);
        btn_commit = findViewById(R.id.btnEnsure);
        myWheelView = findViewById(R.id.wheelView);
        myWheelView.setOffset(2);
        myWheelView.setItems(list);
        // The start index is found by matching text, so choose has to equal one of the array
        // entries exactly.
        int index = list.indexOf(choose);
        myWheelView.setSelection(index);
        myWheelView.setOnWheelViewListener(new MyWheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Only wheel movement updates choose, so committing without moving the wheel
                // reports the starting value.
                choose = item;

            }
        });
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The dialog does not close itself on commit. The callback receives the dialog
                    // so it can dismiss it.
                    listener.getResult(RefractChooseDlg.this, choose);
                }
            }
        });
    }

    public interface ChooseCallBack {

        void getResult(RefractChooseDlg dialog, String choose);
    }


}
