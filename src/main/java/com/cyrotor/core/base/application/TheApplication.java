/*
 * Application subclass that on startup stores itself as the global instance, registers activity
 * lifecycle callbacks, then initializes Kits. The callbacks add each created activity to
 * ActivityMgr and remove it when destroyed, and keep a count of started activities that
 * isInBackground reads. getInstance works only after initApplication has run.
 */
package com.cyrotor.core.base.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.cyrotor.core.kits.Kits;

import java.util.Objects;

public class TheApplication extends Application {

    /**
     * Incremented in onActivityStarted and decremented in onActivityStopped, so it counts
     * activities between those two calls; zero means no activity is started.
     */
    private static int startedActivityCount;
    private static Application sInstance;

    @Override
    public void onCreate() {
        super.onCreate();

        initApplication(this);
        Kits.init(this);
    }

    /**
     * TheApplication is in the background
     */
    public static boolean isInBackground() {
        return startedActivityCount == 0;
    }

    /**
     * Stores the application instance and tracks the activity lifecycle.
     *
     * @param application the application to keep as the global instance
     */
    public static synchronized void initApplication(Application application) {
        sInstance = application;
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityMgr.getAppManager().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivityCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityMgr.getAppManager().removeActivity(activity);
            }
        });
    }

    /**
     * Get application context you set
     */
    public static Application getInstance() {
        // Throws NullPointerException with this message when initApplication has not yet stored an
        // instance.
        return Objects.requireNonNull(sInstance, "Has not call method setApplication().");
    }

}
