/*
 * Records uncaught exceptions through a single instance that init installs as the process-wide
 * default handler, remembering whichever handler was there before. On a crash it builds a report
 * with time, thread, device, app version and stack trace, logs it, tries to write it to a
 * timestamped file, and only then passes the exception on. init must run before any crash, since
 * mContext is set only there. A repeated init updates the context but keeps the predecessor saved
 * the first time.
 */
package com.cyrotor.core.kits;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 未捕获异常处理：把崩溃信息写入 files/crash/ 后交给原来的处理器
 */
public class CrashHdlr implements Thread.UncaughtExceptionHandler {

    private static final CrashHdlr INSTANCE = new CrashHdlr();

    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private Context mContext;

    private CrashHdlr() {
    }

    public static CrashHdlr getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // The application context is kept so this static handler holds no activity; the given
        // context is used when getApplicationContext returns null.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // a second init must not make this handler its own successor
        if (current != this) {
            mDefaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Saving comes before delegating because the previous handler usually ends the process.
        saveCrashInfo(t, e);
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(t, e);
        } else {
            e.printStackTrace();
        }
    }

    private void saveCrashInfo(Thread t, Throwable e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        pw.println("time: " + time);
        pw.println("thread: " + t.getName());
        pw.println("device: " + Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE);
        pw.println("version: " + AppUtil.getVersionName(mContext));
        e.printStackTrace(pw);
        pw.flush();
        String info = sw.toString();
        LogKits.e(info);
        try {
            File dir = new File(mContext.getFilesDir(), "crash");
            // If the directory can't be made, the report exists only in the log written above.
            if (!dir.exists() && !dir.mkdirs()) {
                return;
            }
            // Names have one-second resolution, so a second report within the same second replaces
            // the first file.
            String name = "crash-" + new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.getDefault()).format(new Date()) + ".log";
            try (FileWriter writer = new FileWriter(new File(dir, name))) {
                writer.write(info);
            }
        } catch (Exception ex) {
            LogKits.e("save crash info failed : " + ex);
        }
    }
}
