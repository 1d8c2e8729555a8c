/*
 * Tracks a screening flag with a time stamp, and getIsScreening turns false once bigInterval finds
 * the stamp stale, even while the flag is still set.
 */
package com.cyrotor.dev.bt;

public class MicroClearStatus {
    private static boolean isScreening = false;
    private static long lastCmdTime = 0;
    private final static int UNIT = 1000;

    //设置微清状态
    public static void setStatus(boolean status) {
        if (status) {
            lastCmdTime = System.currentTimeMillis();
        } else {
            // A zero stamp makes bigInterval true at once, because the interval becomes the whole
            // current time.
            lastCmdTime = 0;
        }
        MicroClearStatus.isScreening = status;
    }

    //获取微清状态：处于筛查状态且未超时
    public static boolean getIsScreening() {
        return isScreening && !bigInterval();
    }

    //距上次设置状态超过10秒，就认为是microclear 断开
    public static boolean bigInterval() {
        long interval = System.currentTimeMillis() - lastCmdTime;
        return (interval > 10 * UNIT);
    }
}
