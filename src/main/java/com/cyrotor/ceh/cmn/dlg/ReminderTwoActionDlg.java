/*
 * Custom dialog with the MyDialog style whose submit button hands the dialog to a callback and
 * whose cancel button closes it. Text passed to setContent before the first show replaces the
 * reminder text from the layout.
 */
package com.cyrotor.ceh.cmn.dlg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyrotor.ceh.R;

public class ReminderTwoActionDlg extends Dialog {
    private Context context;
    private DialogCallBack listener;

    private String content;


    public ReminderTwoActionDlg(Context context, final DialogCallBack dialogCallBack) {
        super(context, R.style.MyDialog);
        this.context = context;
        listener = dialogCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_remind_three);

        // Submit does not dismiss the dialog; the callback decides whether to close it, and with
        // no callback the tap does nothing.
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.getResult(ReminderTwoActionDlg.this);
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // content is read only in onCreate, which runs on the first show, so setContent calls made
        // later change nothing on screen. A null or empty content keeps the layout's own text.
        if (!TextUtils.isEmpty(content)) {
            ((TextView) findViewById(R.id.tv_remind)).setText(content);
        }
    }

    public ReminderTwoActionDlg setContent(String content) {
        this.content = content;
        return this;
    }

    public interface DialogCallBack {
        void getResult(ReminderTwoActionDlg dialog);
    }
}
