// Stand-in for QMUI Android 1.x dialogs (com.qmuiteam.qmui.widget.dialog), not usable here (the
// served 2.x lacks the 1.x QMUIDialogAction(Context, String, ActionListener)): only the members
// this app calls. Views are built in code; no resources.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small dark tip box: an icon (spinner, tick, cross, or "!") above a short text.
 */
public class QMUITipDialog extends Dialog {

    QMUITipDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
    }

    public static class Builder {
        public static final int ICON_TYPE_NOTHING = 0;
        public static final int ICON_TYPE_LOADING = 1;
        public static final int ICON_TYPE_SUCCESS = 2;
        public static final int ICON_TYPE_FAIL = 3;
        public static final int ICON_TYPE_INFO = 4;

        private final Context mContext;
        private int mCurrentIconType = ICON_TYPE_NOTHING;
        private CharSequence mTipWord;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setIconType(int iconType) {
            this.mCurrentIconType = iconType;
            return this;
        }

        public Builder setTipWord(CharSequence tipWord) {
            this.mTipWord = tipWord;
            return this;
        }

        public QMUITipDialog create() {
            return create(true);
        }

        public QMUITipDialog create(boolean cancelable) {
            QMUITipDialog dialog = new QMUITipDialog(mContext);
            dialog.setCancelable(cancelable);

            LinearLayout box = new LinearLayout(mContext);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER_HORIZONTAL);
            box.setMinimumWidth(QMUIDialog.dp(mContext, 120));
            int pad = QMUIDialog.dp(mContext, 16);
            box.setPadding(pad, pad, pad, pad);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.argb(0xCC, 0, 0, 0));
            bg.setCornerRadius(QMUIDialog.dp(mContext, 12));
            box.setBackground(bg);

            int iconSize = QMUIDialog.dp(mContext, 32);
            if (mCurrentIconType == ICON_TYPE_LOADING) {
                // The spinner is a platform ProgressBar, where QMUI draws its own loading view, so
                // its look follows the platform theme.
                ProgressBar progressBar = new ProgressBar(mContext);
                progressBar.setIndeterminate(true);
                box.addView(progressBar, new LinearLayout.LayoutParams(iconSize, iconSize));
            } else if (mCurrentIconType == ICON_TYPE_SUCCESS || mCurrentIconType == ICON_TYPE_FAIL
                    || mCurrentIconType == ICON_TYPE_INFO) {
                TextView icon = new TextView(mContext);
                // The icons are white text glyphs rather than QMUI's drawable icons, so their
                // shape depends on the device font.
                icon.setText(mCurrentIconType == ICON_TYPE_SUCCESS ? "\u2713"
                        : mCurrentIconType == ICON_TYPE_FAIL ? "\u2715" : "!");
                icon.setTextColor(Color.WHITE);
                icon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
                icon.setGravity(Gravity.CENTER);
                box.addView(icon, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (!TextUtils.isEmpty(mTipWord)) {
                TextView tip = new TextView(mContext);
                tip.setText(mTipWord);
                tip.setTextColor(Color.WHITE);
                tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tip.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (mCurrentIconType != ICON_TYPE_NOTHING) {
                    lp.topMargin = QMUIDialog.dp(mContext, 10);
                }
                box.addView(tip, lp);
            }
            dialog.setContentView(box);
            return dialog;
        }
    }
}
