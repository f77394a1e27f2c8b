/*
 * Application subclass that sets up process-wide services once at startup and exposes them through
 * getters. onCreate stores the instance for getInstance, starts Firebase and analytics, the
 * ZenlaRel SDK, the preferences manager, and Mixpanel through the lazily built Dagger component,
 * then registers a RelevantContext. Other code reaches these through getInstance or get(Context).
 * Push notifications start only when initPusher is called, and subscribeFCM retries itself after a
 * failure.
 */
package com.zalderen.common;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.multidex.MultiDex;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenlarel.android.sdk.ZenlaRel;
import com.pusher.pushnotifications.PushNotifications;
import com.zalderen.R;
import com.zalderen.di.component.AppComponent;
import com.zalderen.di.component.DaggerAppComponent;
import com.zalderen.di.module.AppModule;
import com.zalderen.managers.SharedPreferenceManager;
import com.zalderen.util.RelevantContext;

public class App extends Application{
    /**
     * Null until onCreate runs, so getInstance returns null if called before that.
     */
    private static App app;

    public static App getInstance() {
        return app;
    }

    private FirebaseAnalytics firebaseAnalytics;
    private AppComponent component;
    /**
     * Starts false. Within this class only setForeground changes it; callers report the state.
     */
    private boolean isForeground = false;
    private SharedPreferenceManager sharedPreferenceManager;
    private RelevantContext relevantContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else so getInstance is non-null for the rest of startup.
        app = this;
        // The screens expect a replaced fragment's view to be gone before the next one is created
        // (presenters share one CompositeDisposable and clear it in onDestroyView).
        FragmentManager.enableNewStateManager(false);
        FirebaseApp.initializeApp(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        ZenlaRel.init(
                this,
                getString(R.string.zenlarel_distribution_id),
                getString(R.string.zenlarel_development_secret));

        sharedPreferenceManager = new SharedPreferenceManager(getApplicationContext());

        // Calling getAppComponent here builds the Dagger graph during startup rather than on first
        // use elsewhere.
        getAppComponent().mixpanelManager().initMixpanel();
        relevantContext = new RelevantContext(app);
        relevantContext.register();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super so a base context exists before MultiDex loads the secondary dex files.
        MultiDex.install(this);
    }

    public void initPusher(){
        PushNotifications.start(getApplicationContext(), "YOUR_PUSHER_INSTANCE_ID");
    }

    public static App get(Context context) {
        // Throws ClassCastException if the application context is not an App.
        return (App) context.getApplicationContext();
    }

    public AppComponent getAppComponent() {
        // Built on the first call; every later call returns that same component.
        if (component == null) {
            component = DaggerAppComponent.builder()
                    .appModule(new AppModule(this))
                    .build();
        }
        return component;
    }

    public boolean isForeground() {
        return isForeground;
    }

    public void setForeground(boolean foreground) {
        isForeground = foreground;
    }

    public void subscribeFCM(String FCMInterest) {
        try {
            // A null or empty interest is ignored without subscribing.
            if (!TextUtils.isEmpty(FCMInterest)) {
                PushNotifications.subscribe(FCMInterest);
            }
        } catch (Exception e) {
            // On any exception the same call is reposted after 2000 ms. The Handler binds to the
            // calling thread's Looper, so retries continue until subscribe returns normally.
            Runnable r = () -> subscribeFCM(FCMInterest);
            new Handler().postDelayed(r, 2000);
        }
    }

    public SharedPreferenceManager getSharedPreferenceManager() {
        return sharedPreferenceManager;
    }

    public FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }

    public RelevantContext getRelevantContext() { return relevantContext; }
}
