/*
 * Holds small dialog helpers: dismissing only a showing dialog, and full-width sizing through
 * ScreenKits.
 */
package com.cyrotor.core.kits;

import android.app.Dialog;
import android.content.Context;

/**
 * 对话框辅助
 */
public class ViewKits {

    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Same helper as ScreenKits.setDialogWidthMatchParent with no margin.
     */
    public static void setDialogWidthMatchParent(Context context, Dialog dialog) {
        // A margin of 0 takes the MATCH_PARENT branch.
        ScreenKits.setDialogWidthMatchParent(context, dialog, 0);
    }
}
