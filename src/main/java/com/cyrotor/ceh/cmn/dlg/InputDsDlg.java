/*
 * Modal dialog with one text field, inflated from a layout chosen by the caller. That layout must
 * contain etTaskName, btOK and btCancel. OK passes the trimmed text to the ensure listener and
 * closes the dialog. Cancel calls the cancel listener if one is set, and otherwise just closes.
 */
package com.cyrotor.ceh.cmn.dlg;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.cyrotor.ceh.R;

/**
 * 确认
 *
 */
public class InputDsDlg extends Dialog {

    private Context context;
    private DialogEnsureListener ensureListener;
    private DialogCancelListener cancelListener;

    public void setEnsureListener(DialogEnsureListener ensureListener) {
        this.ensureListener = ensureListener;
    }

    public void setCancelListener(DialogCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * The layout id is inflated and wired in init, so every layout passed here needs the three
     * view ids that init looks up.
     */
    public InputDsDlg(Context context, DialogEnsureListener ensureListener, int layout) {
        super(context, R.style.myDialog);
        this.context = context;

        this.ensureListener = ensureListener;

        init(setView(layout));
        setDialog();
    }

    private View setView(int layout) {
        View view = LayoutInflater.from(context).inflate(layout, null);

        setContentView(view);
        return view;
    }

    private void init(View view) {
        EditText etContent = view.findViewById(R.id.etTaskName);
        view.findViewById(R.id.btOK).setOnClickListener(v -> {

            // With no ensure listener, OK does nothing and the dialog stays open.
            if (ensureListener != null) {
                ensureListener.ensure(etContent.getText().toString().trim());
                dismiss();
            }

        });
        view.findViewById(R.id.btCancel).setOnClickListener(v -> {
            // When a cancel listener is set, this click does not dismiss the dialog, so the
            // listener has to close it itself.
            if (cancelListener != null) {
                cancelListener.cancel();
            } else {
                dismiss();
            }

        });
    }

    private void setDialog() {
        // Neither an outside touch nor the back key closes the dialog, so its buttons are the only
        // way out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        getWindow().setGravity(Gravity.CENTER);
    }


    public interface DialogEnsureListener {
        void ensure(String dioptre);
    }

    public interface DialogCancelListener {
        void cancel();
    }
}
