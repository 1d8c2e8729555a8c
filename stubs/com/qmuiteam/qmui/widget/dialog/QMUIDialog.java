// Stand-in for QMUI Android 1.x dialogs (com.qmuiteam.qmui.widget.dialog), not usable here (the
// served 2.x lacks the 1.x QMUIDialogAction(Context, String, ActionListener)): only the members
// this app calls. Views are built in code; no resources.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A message dialog: optional title, message and a row of actions.
 */
public class QMUIDialog extends Dialog {

    QMUIDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static class MessageDialogBuilder {
        private final Context mContext;
        private String mTitle;
        private CharSequence mMessage;
        private final List<QMUIDialogAction> mActions = new ArrayList<>();

        public MessageDialogBuilder(Context context) {
            this.mContext = context;
        }

        public MessageDialogBuilder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            this.mMessage = message;
            return this;
        }

        public MessageDialogBuilder addAction(QMUIDialogAction action) {
            if (action != null) {
                mActions.add(action);
            }
            return this;
        }

        public QMUIDialog create() {
            QMUIDialog dialog = new QMUIDialog(mContext);
            int pad = dp(mContext, 20);

            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setMinimumWidth(dp(mContext, 280));
            GradientDrawable bg = new GradientDrawable();
            // Colors, text sizes and corners are fixed values here, so the app's QMUI theme
            // attributes, which the library reads for the dialog's look, have no effect.
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(dp(mContext, 8));
            root.setBackground(bg);
            root.setPadding(0, pad, 0, dp(mContext, 8));

            if (!TextUtils.isEmpty(mTitle)) {
                TextView title = new TextView(mContext);
                title.setText(mTitle);
                title.setTextColor(Color.BLACK);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                title.setPadding(pad, 0, pad, dp(mContext, 8));
                root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (!TextUtils.isEmpty(mMessage)) {
                TextView message = new TextView(mContext);
                message.setText(mMessage);
                message.setTextColor(Color.DKGRAY);
                message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                message.setPadding(pad, 0, pad, dp(mContext, 8));
                root.addView(message, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (!mActions.isEmpty()) {
                LinearLayout actionRow = new LinearLayout(mContext);
                actionRow.setOrientation(LinearLayout.HORIZONTAL);
                actionRow.setGravity(Gravity.END);
                actionRow.setPadding(dp(mContext, 12), 0, dp(mContext, 12), 0);
                for (int i = 0; i < mActions.size(); i++) {
                    actionRow.addView(mActions.get(i).buildActionView(dialog, i));
                }
                root.addView(actionRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            dialog.setContentView(root);
            return dialog;
        }

        /** Creates the dialog, shows it and returns it. */
        public QMUIDialog show() {
            QMUIDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
