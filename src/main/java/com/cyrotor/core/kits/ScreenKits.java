/*
 * Reads screen and dialog measurements from a Context's resources. Navigation bar detection uses
 * window insets on Android 11 and later. Otherwise, or while insets are not yet available, it
 * looks for a visible decor child whose resource entry name is navigationBarBackground, and either
 * way it needs the activity's window to be attached. The public isNavigationBarExist field only
 * holds what some caller stores in it. setDialogWidthMatchParent builds on getScreenWidth and
 * getPxByDp.
 */
package com.cyrotor.core.kits;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * 屏幕尺寸、导航栏、对话框宽度
 */
public class ScreenKits {

    /**
     * Last result of isNavigationBarExist(Activity), stored by the login screen once it has focus.
     */
    public static boolean isNavigationBarExist;

    /**
     * 是否显示了虚拟导航栏（需要已附加的窗口，例如在 onWindowFocusChanged 中调用）
     */
    public static boolean isNavigationBarExist(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsets insets = decorView.getRootWindowInsets();
            // Insets are null while the decor view is not attached; the child scan below is used
            // instead.
            if (insets != null) {
                android.graphics.Insets nav = insets.getInsets(WindowInsets.Type.navigationBars());
                // The bar must be visible and take space on some edge; left or right covers a bar
                // drawn at the side.
                return insets.isVisible(WindowInsets.Type.navigationBars())
                        && (nav.bottom > 0 || nav.left > 0 || nav.right > 0);
            }
        }
        if (decorView instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) decorView;
            for (int i = 0; i < vp.getChildCount(); i++) {
                View child = vp.getChildAt(i);
                // Children without an id are skipped because getResourceEntryName cannot resolve
                // NO_ID.
                if (child.getId() != View.NO_ID && child.getVisibility() == View.VISIBLE
                        && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(child.getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

    public static int getNavigationBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimension, which gives a height of
        // 0.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    public static int getPxByDp(Context context, int dp) {
        // Adding 0.5 before truncation rounds to nearest: 5 dp at density 1.5 is 7.5 + 0.5, so 8
        // px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Makes a shown dialog as wide as the screen, less margin dp on each side.
     */
    public static void setDialogWidthMatchParent(Context context, Dialog dialog, int margin) {
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        // Clearing the decor padding makes the width set below the visible width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Example: a 1080 px screen with a margin of 16 dp at density 3 gives 1080 - 2 * 48 = 984
        // px; a margin of 0 or less uses MATCH_PARENT.
        lp.width = margin > 0 ? getScreenWidth(context) - 2 * getPxByDp(context, margin)
                : WindowManager.LayoutParams.MATCH_PARENT;
        // Changes to the attributes take effect only once written back here.
        window.setAttributes(lp);
    }
}
