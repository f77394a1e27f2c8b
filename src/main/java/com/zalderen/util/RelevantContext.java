package com.zalderen.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Follows the activity on screen, so code without a screen of its own (presenters, network error
 * handling) can show dialogs in it. Built and registered once by the application.
 */
public class RelevantContext implements Application.ActivityLifecycleCallbacks {

    private final Application application;
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public RelevantContext(Application application) {
        this.application = application;
    }

    public void register() {
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * The activity on screen, or the last one that was, while it is alive. Without one, the
     * application context.
     */
    public Context mostRelevantContext() {
        Activity activity = currentActivity.get();
        if (activity != null && !activity.isFinishing()) {
            return activity;
        }
        return application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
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
        if (currentActivity.get() == activity) {
            currentActivity.clear();
        }
    }
}
