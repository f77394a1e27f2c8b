/*
 * Declares the application-wide graph built from AppModule. Its provision methods are the only app
 * objects that ActivityComponent, which depends on it, can reach.
 */
package com.zalderen.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.zalderen.data.remote.api.ApiService;
import com.zalderen.di.module.AppModule;
import com.zalderen.managers.MixpanelManager;
import com.zalderen.managers.SchedulerProviderManager;
import com.zalderen.managers.SharedPreferenceManager;

import dagger.Component;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {

    // expose dependencies that will be provided into ActivityComponent :)
    //exposes Api for activity component
    ApiService apiService();

    // Every presenter that ActivityComponent builds is handed the object returned here.
    CompositeDisposable compositeDisposable();

    SharedPreferenceManager sharedPreferencesManager();

    Gson gson();

    SchedulerProviderManager schedulerProvider();

    MixpanelManager mixpanelManager();

    // In DaggerAppComponent this method has an empty body and sets nothing.
    void inject(Application application);
}
