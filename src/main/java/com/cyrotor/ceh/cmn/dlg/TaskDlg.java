/*
 * Dialog in three forms chosen by constructor: an end-task confirmation, a task-name entry on a
 * layout the caller supplies, and a task-name entry with a scan button. Each constructor inflates
 * its layout, wires the buttons and then calls setDialog, which blocks outside taps and the back
 * key. Every cancel button calls cancelListener when it is set and otherwise dismisses the dialog.
 * Only the listener that matches the chosen constructor is non-null.
 */
package com.cyrotor.ceh.cmn.dlg;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.cyrotor.ceh.R;

public class TaskDlg extends Dialog {

    private Context context;
    private DialogEnsureListener ensureListener;
    private DialogEndEnsureListener endEnsureListener;
    private DialogCancelListener cancelListener;
    private DialogEnsureOtherListener ensureOtherListener;

    /**
     * Builds the end-task form from dlg_end_screening_task.
     */
    public TaskDlg(Context context, DialogEndEnsureListener endEnsureListener) {
        super(context, R.style.myDialog);
        this.context = context;
        this.endEnsureListener = endEnsureListener;

        View contentView = setView(R.layout.dlg_end_screening_task);
        initEndView(contentView);

        setDialog();
    }

    private void initEndView(View contentView) {
        // With no endEnsureListener, OK does nothing.
        contentView.findViewById(R.id.btOK).setOnClickListener(v -> {
            if(endEnsureListener != null ){
                // Swaps the prompt for a progress view and disables both buttons so the end
                // request cannot be sent twice or cancelled midway. The dialog stays open and
                // cannot be cancelled, so the caller must dismiss it.
                contentView.findViewById(R.id.tvEndTask).setVisibility(View.INVISIBLE);
                contentView.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.tvFinishingTask).setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.btOK).setEnabled(false);
                contentView.findViewById(R.id.btCancel).setEnabled(false);
                endEnsureListener.ensure();
            }
        });
        contentView.findViewById(R.id.btCancel).setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.cancel();
            else dismiss();
        });
    }

    /**
     * Inflates the layout with no parent, installs it as the dialog content and returns the view
     * so its children can be wired.
     */
    private View setView(int layout){
        View contentView = LayoutInflater.from(context).inflate(layout, null);
        setContentView(contentView);
        return contentView;
    }


    /**
     * The supplied layout must contain etTaskName, btOK and btCancel, or wiring them in init
     * throws a NullPointerException.
     */
    public TaskDlg(Context context, DialogEnsureListener ensureListener, int layout) {
        super(context, R.style.myDialog);
        this.context = context;
        this.ensureListener = ensureListener;

        View contentView = setView(layout);
        init(contentView);

        setDialog();
    }

    /**
     * Set only by the scan-form constructor; it stays null in the other forms, which setEt checks
     * for.
     */
    private EditText etTask;
    public TaskDlg(Context context, DialogEnsureOtherListener ensureOtherListener){
        super(context, R.style.myDialog);
        this.context = context;
        this.ensureOtherListener = ensureOtherListener;

        View contentView = setView(R.layout.dlg_get_screening_task);
        initOther(contentView);

        setDialog();
    }

    private void init(View contentView) {
        EditText etTaskName = contentView.findViewById(R.id.etTaskName);
        contentView.findViewById(R.id.btOK).setOnClickListener(v -> {
            if (ensureListener != null) {
                // Passes the trimmed text, which may be empty; the dialog stays open after OK.
                ensureListener.ensure(etTaskName.getText().toString().trim());
            }
        });
        contentView.findViewById(R.id.btCancel).setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.cancel();
            else dismiss();
        });

    }
    private void initOther(View contentView) {
        etTask = contentView.findViewById(R.id.etTaskName);
        contentView.findViewById(R.id.btOK).setOnClickListener(v -> {
            if (ensureOtherListener != null) {
                ensureOtherListener.ensure(etTask.getText().toString().trim());
            }
        });
        contentView.findViewById(R.id.btCancel).setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.cancel();
            else dismiss();
        });
        contentView.findViewById(R.id.ivScan).setOnClickListener(v -> {
            if (ensureOtherListener != null) {
                // The scan result can be written back into the field with setEt.
                ensureOtherListener.scan();
            }
        });

    }

    /**
     * Does nothing on instances not built with the scan-form constructor.
     */
    public void setEt(String taskID){
        if(etTask != null) etTask.setText(taskID);
    }

    private void setDialog() {
        // Neither an outside tap nor the back key closes the dialog, so only the buttons or the
        // caller can close it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        getWindow().setGravity(Gravity.CENTER);
    }

    public interface DialogEnsureListener {
        void ensure(String taskName);
    }
    public interface DialogEnsureOtherListener{
        void ensure(String taskName);
        void scan();
    }
    public interface DialogEndEnsureListener {
        void ensure();
    }

    public interface DialogCancelListener {
        void cancel();
    }

}
