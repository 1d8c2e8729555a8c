/*
 * Stand-in for com.allenliu:versionchecklib (library not usable here): executeMission shows a plain
 * update dialog with the UIData's title and content. "下载" downloads the file at the UIData's URL
 * with OkHttp on a background thread into <files dir>/download/<last path segment>, written to a
 * .tmp file first and renamed when complete. "取消" dismisses it, and calls the ForceUpdateListener
 * where one is set (a forced update: the dialog can't be cancelled otherwise).
 */
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadBuilder {
    private static final String TAG = "DownloadBuilder";

    private final UIData uiData;
    private ForceUpdateListener forceUpdateListener;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener forceUpdateListener) {
        this.forceUpdateListener = forceUpdateListener;
        return this;
    }

    public void executeMission(Context context) {
        final ForceUpdateListener listener = forceUpdateListener;
        new AlertDialog.Builder(context)
                .setTitle(uiData.getTitle())
                .setMessage(uiData.getContent())
                .setCancelable(listener == null)
                .setPositiveButton("下载", (dialog, which) -> startDownload(context))
                .setNegativeButton("取消", (dialog, which) -> {
                    if (listener != null) {
                        listener.onShouldForceUpdate();
                    }
                })
                .show();
    }

    private void startDownload(Context context) {
        final HttpUrl url = uiData.getDownloadUrl() == null ? null : HttpUrl.parse(uiData.getDownloadUrl());
        if (url == null) {
            Log.e(TAG, "no download url: " + uiData.getDownloadUrl());
            return;
        }
        // Files land under the app's files dir here; the library saves by default to a folder on
        // external storage, or to the path given to setDownloadAPKPath.
        final File dir = new File(context.getApplicationContext().getFilesDir(), "download");
        new Thread(() -> download(url, dir), "version-download").start();
    }

    private void download(HttpUrl url, File dir) {
        String name = url.pathSegments().get(url.pathSize() - 1);
        if (name.isEmpty()) {
            name = "update.apk";
        }
        File target = new File(dir, name);
        File tmp = new File(dir, name + ".tmp");
        Request request = new Request.Builder().url(url).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                Log.e(TAG, "download failed: HTTP " + response.code() + " " + url);
                return;
            }
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            }
            if (target.exists()) {
                target.delete();
            }
            if (!tmp.renameTo(target)) {
                throw new IOException("cannot write " + target);
            }
            // Here the file is only saved; the library goes on to install the downloaded APK.
            Log.i(TAG, "downloaded " + uiData.getTitle() + " to " + target);
        } catch (IOException e) {
            Log.e(TAG, "download failed: " + url, e);
            tmp.delete();
        }
    }
}
