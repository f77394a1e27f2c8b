/*
 * Builds the REST stack and the shared services that screens inject. providesRetrofit gives an
 * OkHttp client AuthInterceptor and 60-second connect, read and write timeouts. It points the
 * client at the system property's address, or at the build's ENDPOINT, and parses JSON with the
 * Gson from NetworkManager.provideGson. provideApiService then builds ApiService from that
 * Retrofit. The Application passed to the constructor is the Context used by the interceptor,
 * MixpanelManager and the preferences.
 */
package com.zalderen.di.module;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.zalderen.BuildConfig;
import com.zalderen.data.remote.api.ApiService;
import com.zalderen.data.remote.api.AuthInterceptor;
import com.zalderen.data.remote.api.NetworkManager;
import com.zalderen.managers.MixpanelManager;
import com.zalderen.managers.SchedulerProviderManager;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * App-wide bindings: the REST client and the managers shared by every screen.
 */
@dagger.Module
public class AppModule {

    /**
     * System property that overrides the server address, for example a local server in tests.
     * Without it the build's ENDPOINT is used.
     */
    public static final String ENDPOINT_PROPERTY = "zalderen.endpoint";

    // The same 60 s that NetworkManager names for network calls.
    private static final long TIMEOUT_SECONDS = 60;

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Retrofit providesRetrofit() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new AuthInterceptor(application))
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();

        // Retrofit rejects a base URL that does not end in "/", so an address set through the
        // property must end in one too.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(ENDPOINT_PROPERTY, BuildConfig.ENDPOINT))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(NetworkManager.provideGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    ApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

    /**
     * Uses the same NetworkManager.provideGson call as the Retrofit converter, so injected Gson is
     * built the way the API layer's is.
     */
    @Provides
    @Singleton
    Gson provideGson() {
        return NetworkManager.provideGson();
    }

    @Provides
    @Singleton
    Context provideContext() {
        return application;
    }

    /**
     * There is one instance per component, so disposing it affects every class injected with it.
     */
    @Provides
    @Singleton
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Provides
    @Singleton
    SchedulerProviderManager provideSchedulerProviderManager() {
        return new SchedulerProviderManager();
    }

    @Provides
    @Singleton
    MixpanelManager provideMixpanelManager(Context context) {
        return new MixpanelManager(context);
    }

    /**
     * The application's default preference file, shared by everything that injects
     * SharedPreferences.
     */
    @Provides
    @Singleton
    SharedPreferences providesSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }
}
