/*
 * Stand-in for com.allenliu:versionchecklib (library not usable here): the title and download URL
 * of an update (its text is not shown: DownloadBuilder shows no dialog).
 */
package com.allenliu.versionchecklib.v2.builder;

public class UIData {
    private String title;
    private String downloadUrl;

    public static UIData create() {
        return new UIData();
    }

    public UIData setTitle(String title) {
        this.title = title;
        return this;
    }

    public UIData setContent(String content) {
        return this;
    }

    public UIData setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
