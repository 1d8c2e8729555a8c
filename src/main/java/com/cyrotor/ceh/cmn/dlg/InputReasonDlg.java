/*
 * Dialog where the user picks a reason from a spinner of four fixed choices. Each spinner
 * selection is stored in reason. Pressing the ensure button passes that reason to the listener and
 * closes the dialog, or shows a toast when no reason has been recorded. The dialog can be closed
 * by an outside touch or the back key without calling the listener.
 */
package com.cyrotor.ceh.cmn.dlg;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.cyrotor.ceh.R;
import com.cyrotor.core.kits.ToastKits;

/**
 * 确认
 *
 */
public class InputReasonDlg extends Dialog {

    private Context context;
    private EnsureListener listener;
    /**
     * These four entries back the spinner, so a spinner position maps straight to an index here.
     */
    String[] REASONS = new String[]{"请假", "外出", "拒查", "其他"};
    Spinner spinner;
    /**
     * Stays null until the spinner reports a selection through onItemSelected.
     */
    String reason;

    public InputReasonDlg(Context context, EnsureListener listener) {
        super(context, R.style.myDialog);
        this.context = context;

        this.listener = listener;
        initView(setView(R.layout.dlg_input_reason));
        setDialog();
    }


    private void initView(View view) {
        spinner = view.findViewById(R.id.spinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
                android.R.layout.simple_spinner_item, REASONS);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setSelection(0);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                reason = REASONS[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // With no listener set, the ensure button does nothing and the dialog stays open.
        view.findViewById(R.id.btnEnsure).setOnClickListener(view1 -> {
            if (listener != null) {
                // Covers the case where no selection has been reported yet, so the listener never
                // gets a null or empty reason.
                if (TextUtils.isEmpty(reason)) {
                    ToastKits.showShort(R.string.reminder_empty_data);
                } else {

                    listener.ensure(reason);
                    dismiss();
                }


            }
        });

    }

    private View setView(int layout) {
        View view = LayoutInflater.from(context).inflate(layout, null);

        setContentView(view);
        return view;
    }


    private void setDialog() {
        // An outside touch or the back key closes the dialog without calling the listener.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        getWindow().setGravity(Gravity.CENTER);
    }


    public interface EnsureListener {
        void ensure(String reason);
    }

}
