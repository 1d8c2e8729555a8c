/*
 * Stand-in for Umeng's MobclickAgent (an analytics service: its served SDK does not run offline here).
 * Only the members this app calls; it collects nothing.
 */
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
