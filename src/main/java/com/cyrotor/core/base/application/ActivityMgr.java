/*
 * Tracks the app's live activities in one static stack shared by every caller, behind a lazily
 * created singleton that also remembers the splash class. Every read and write of the stack locks
 * on the stack itself. The finishing methods loop over a copy so that finish can remove entries
 * while they iterate.
 */
package com.cyrotor.core.base.application;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 应用内 Activity 栈：TheApplication 在 Activity 创建时加入、销毁时移除；最后加入的即当前 Activity。
 */
public class ActivityMgr {

    private static final Stack<Activity> activityStack = new Stack<>();
    /**
     * volatile so that the double-checked creation in getAppManager never publishes a half-built
     * instance.
     */
    private static volatile ActivityMgr instance;

    /**
     * 启动/登录界面
     */
    private Class<?> splashCls;

    private ActivityMgr() {
    }

    public static ActivityMgr getAppManager() {
        if (instance == null) {
            synchronized (ActivityMgr.class) {
                if (instance == null) {
                    instance = new ActivityMgr();
                }
            }
        }
        return instance;
    }

    public void setSplashCls(Class<?> splashCls) {
        this.splashCls = splashCls;
    }

    public void addActivity(Activity activity) {
        synchronized (activityStack) {
            activityStack.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        synchronized (activityStack) {
            activityStack.remove(activity);
        }
    }

    /**
     * @return the last activity added, or null when none is alive
     */
    public Activity currentActivity() {
        synchronized (activityStack) {
            return activityStack.isEmpty() ? null : activityStack.lastElement();
        }
    }

    /**
     * Finishes every activity of this class.
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : snapshot()) {
            // Exact class match, so subclasses of cls are left running.
            if (activity.getClass().equals(cls)) {
                finish(activity);
            }
        }
    }

    /**
     * Finishes every activity that is not of this class.
     */
    public void finishAllExceptActivity(Class<?> cls) {
        for (Activity activity : snapshot()) {
            if (!activity.getClass().equals(cls)) {
                finish(activity);
            }
        }
    }

    /**
     * @return true when the current activity is the splash (login) class
     */
    public boolean isSplashActivity() {
        Activity activity = currentActivity();
        // false until setSplashCls has been called.
        return activity != null && splashCls != null && activity.getClass().equals(splashCls);
    }

    /**
     * 退出应用：结束所有 Activity（进程保留）
     */
    public void AppExit() {
        for (Activity activity : snapshot()) {
            finish(activity);
        }
    }

    private List<Activity> snapshot() {
        synchronized (activityStack) {
            // A copy is needed because finish calls removeActivity, which would otherwise change
            // the stack under the loop.
            return new ArrayList<>(activityStack);
        }
    }

    private void finish(Activity activity) {
        // Removed before finishing so it no longer counts as current. finish is skipped when the
        // activity is already finishing, and a later removal of the same activity finds nothing
        // and does nothing.
        removeActivity(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
