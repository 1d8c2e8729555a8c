package com.cyrotor.core.kits;

/**
 * 防止重复点击
 */
public class ButtonKits {

    private static final long MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    /**
     * @return true when less than 500 ms have passed since the last accepted click
     */
    public static synchronized boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = curClickTime;
        return false;
    }
}
