/*
 * Bottom-anchored dialog with a title and two action texts taken from string resources. Each
 * action calls its listener method and then closes the dialog. The views are filled once in the
 * constructor.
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

public class TwoBtnDlg extends Dialog {
    private Context context;
    private OnClickListener mListener;
    private String title;
    private String oneTxt;
    private String twoTxt;

    /**
     * Resolves the three resource ids through Kits.getStringRes at construction.
     */
    public TwoBtnDlg(Context context, int title, int oneTxt, int twoTxt, OnClickListener listener) {
        super(context, R.style.myDialog);
        this.context = context;
        this.mListener = listener;
        this.title = Kits.getStringRes(title);
        this.oneTxt = Kits.getStringRes(oneTxt);
        this.twoTxt = Kits.getStringRes(twoTxt);
        init();
    }

    private void init() {
        View mView = LayoutInflater.from(context).inflate(R.layout.dlg_more_btn, null);
        setContentView(mView);

        TextView tvTitle = mView.findViewById(R.id.tvTitle);
        tvTitle.setText(title);

        TextView tvOne = mView.findViewById(R.id.tvOne);
        tvOne.setText(oneTxt);

        TextView tvTwo = mView.findViewById(R.id.tvTwo);
        tvTwo.setText(twoTxt);

        mView.findViewById(R.id.tvOne).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // With a null listener, both actions just close the dialog.
                if (mListener != null) {
                    mListener.onClickOne();
                }
                dismiss();
            }
        });
        mView.findViewById(R.id.tvTwo).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (mListener != null) {
                    mListener.onClickTwo();
                }
                dismiss();
            }
        });

        // A tap outside closes the dialog without calling either listener method.
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * onClickOne answers tvOne and onClickTwo answers tvTwo.
     */
    public interface OnClickListener {
        void onClickOne();

        void onClickTwo();
    }

}
