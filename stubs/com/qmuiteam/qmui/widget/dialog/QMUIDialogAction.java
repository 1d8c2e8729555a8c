// Stand-in for QMUI Android 1.x dialogs (com.qmuiteam.qmui.widget.dialog), not usable here (the
// served 2.x lacks the 1.x QMUIDialogAction(Context, String, ActionListener)): only the members
// this app calls. Views are built in code; no resources.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One button of a QMUIDialog; a tap calls the listener with the dialog and the button's index.
 */
public class QMUIDialogAction {

    private final CharSequence mStr;
    private final ActionListener mOnClickListener;

    /** The button is drawn in the dialog's own context, so the given context is not kept. */
    public QMUIDialogAction(Context context, CharSequence str, ActionListener onClickListener) {
        this.mStr = str;
        this.mOnClickListener = onClickListener;
    }

    TextView buildActionView(final QMUIDialog dialog, final int index) {
        TextView button = new TextView(dialog.getContext());
        button.setText(mStr);
        button.setTextColor(Color.rgb(0x1E, 0x88, 0xE5));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setGravity(Gravity.CENTER);
        int h = QMUIDialog.dp(dialog.getContext(), 14);
        int v = QMUIDialog.dp(dialog.getContext(), 10);
        button.setPadding(h, v, h, v);
        button.setClickable(true);
        button.setOnClickListener(view -> {
            if (mOnClickListener != null) {
                mOnClickListener.onClick(dialog, index);
            }
        });
        return button;
    }

    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }
}
