/*
 * Keeps two process-wide statics: the application context, set once in onCreate, and the activity
 * most recently resumed, tracked through lifecycle callbacks. Helpers read them through the static
 * getters, and both stay null until onCreate has run.
 */
package com.torneza.shop;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

/**
 * Application: keeps the application context for helpers that take no Context, and the activity
 * on screen for PermissionHelper.
 */
public class App extends Application {

    /**
     * Holds the application context rather than an activity, so keeping it in a static does not
     * hold on to any screen.
     */
    private static Context context;
    private static Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Logger.addLogAdapter(new AndroidLogAdapter());
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Set on every resume, so if A resumes and then B resumes, this holds B.
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Cleared only if the destroyed activity is still the current one. If A is
                // destroyed after B has resumed, B stays.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Returns null before any activity has resumed and after the current one is destroyed.
     */
    public static Activity getCurrentActivity() {
        return currentActivity;
    }

}
