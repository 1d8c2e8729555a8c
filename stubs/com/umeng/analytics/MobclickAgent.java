package com.umeng.analytics;

/**
 * Stand-in for Umeng's MobclickAgent (an analytics service: its served SDK does not run offline here).
 * Only the members this app calls; it keeps the page mode and collects nothing.
 */
public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    private static PageMode pageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
