/*
 * Centered dialog with a title, a subtitle and one confirm button. Confirm runs the main listener
 * and then closes; a tap on the subtitle runs an optional second listener and leaves the dialog
 * open. The views are filled in the constructor through init, so changing the text fields
 * afterwards has no effect on screen.
 */
package com.cyrotor.ceh.cmn.dlg;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyrotor.ceh.R;
import com.cyrotor.core.kits.Kits;

public class SingleBtnDlg extends Dialog {
    private Context context;
    private DialogOnClickListener mListener, mSubTitleListener;
    private String title;
    private String subTitle;
    private String ensureText;
    private int imageType;

    /**
     * Can be set after construction, because the click handler reads this field only when the
     * subtitle is tapped.
     */
    public void setSubTitleListener(DialogOnClickListener mSubTitleListener) {
        this.mSubTitleListener = mSubTitleListener;
    }

    /**
     * Resolves each string resource id through Kits.getStringRes; imageType keeps its default of
     * 0.
     */
    public SingleBtnDlg(Context context, int title, int subTitle, int ensureText, DialogOnClickListener listener) {
        super(context, R.style.myDialog);
        this.context = context;
        mListener = listener;
        this.title = Kits.getStringRes(title);
        this.subTitle = Kits.getStringRes(subTitle);
        this.ensureText = Kits.getStringRes(ensureText);
        init();
    }

    /**
     * Uses the strings exactly as given and stores imageType.
     */
    public SingleBtnDlg(Context context, String title, String subTitle, String ensureText, DialogOnClickListener listener, int imageType) {
        super(context, R.style.myDialog);
        this.context = context;
        mListener = listener;
        this.title = title;
        this.subTitle = subTitle;
        this.ensureText = ensureText;
        this.imageType = imageType;
        init();
    }

    private void init() {
        View mView = LayoutInflater.from(context).inflate(R.layout.dlg_single_btn, null);
        setContentView(mView);

        TextView tvTitle = mView.findViewById(R.id.tvTitle);
        tvTitle.setText(title);

        TextView tvSubTitle = mView.findViewById(R.id.tvSubTitle);
        tvSubTitle.setText(subTitle);

        TextView tvEnsure = mView.findViewById(R.id.tvEnsure);
        tvEnsure.setText(ensureText);

        mView.findViewById(R.id.tvEnsure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, confirm just closes the dialog.
                if (mListener != null) {
                    mListener.onClick();
                }
                dismiss();
            }
        });
        mView.findViewById(R.id.tvSubTitle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the subtitle never dismisses the dialog.
                if (mSubTitleListener != null) {
                    mSubTitleListener.onClick();
                }
            }
        });

        // A tap outside closes the dialog without calling either listener.
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.CENTER);
    }

    public interface DialogOnClickListener {
        void onClick();
    }

}
