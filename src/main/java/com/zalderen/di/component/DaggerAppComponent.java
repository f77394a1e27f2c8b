/*
 * Holds the app-wide objects built from one AppModule. initialize wraps each module provider in
 * DoubleCheck.provider, so the first request computes a value and later requests return it for the
 * life of this component. The getters only read those providers, except sharedPreferencesManager,
 * which builds a new object around the cached Context on each call. Instances are made only
 * through builder() with an AppModule set.
 */
package com.zalderen.di.component;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.zalderen.data.remote.api.ApiService;
import com.zalderen.di.module.AppModule;
import com.zalderen.di.module.AppModule_ProvideApiServiceFactory;
import com.zalderen.di.module.AppModule_ProvideCompositeDisposableFactory;
import com.zalderen.di.module.AppModule_ProvideContextFactory;
import com.zalderen.di.module.AppModule_ProvideGsonFactory;
import com.zalderen.di.module.AppModule_ProvideMixpanelManagerFactory;
import com.zalderen.di.module.AppModule_ProvideSchedulerProviderManagerFactory;
import com.zalderen.di.module.AppModule_ProvidesRetrofitFactory;
import com.zalderen.managers.MixpanelManager;
import com.zalderen.managers.SchedulerProviderManager;
import com.zalderen.managers.SharedPreferenceManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private final DaggerAppComponent appComponent;

  /**
   * Each of these providers is wrapped in DoubleCheck in initialize.
   */
  private Provider<ApiService> provideApiServiceProvider;

  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private Provider<Context> provideContextProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<MixpanelManager> provideMixpanelManagerProvider;

  private Provider<SchedulerProviderManager> provideSchedulerProviderManagerProvider;

  private Provider<Retrofit> providesRetrofitProvider;

  private DaggerAppComponent(AppModule appModuleParam) {
    this.appComponent = this;
    initialize(appModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    // The Retrofit provider is created inline, cached, and passed straight into the ApiService
    // factory. So ApiService is built at most once, from one Retrofit instance.
    this.provideApiServiceProvider = DoubleCheck.provider(AppModule_ProvideApiServiceFactory.create(appModuleParam, providesRetrofitProvider = DoubleCheck.provider(AppModule_ProvidesRetrofitFactory.create(appModuleParam))));
    this.provideCompositeDisposableProvider = DoubleCheck.provider(AppModule_ProvideCompositeDisposableFactory.create(appModuleParam));
    // The Context provider is assigned here, before the MixpanelManager line, because that line
    // passes this field as an input. With the order reversed, it would receive null.
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));
    this.provideGsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(appModuleParam));
    this.provideSchedulerProviderManagerProvider = DoubleCheck.provider(AppModule_ProvideSchedulerProviderManagerFactory.create(appModuleParam));
    this.provideMixpanelManagerProvider = DoubleCheck.provider(AppModule_ProvideMixpanelManagerFactory.create(appModuleParam, provideContextProvider));
  }

  @Override
  public ApiService apiService() {
    return provideApiServiceProvider.get();
  }

  @Override
  public CompositeDisposable compositeDisposable() {
    return provideCompositeDisposableProvider.get();
  }

  /**
   * This object is not cached: two calls give two SharedPreferenceManager objects built over the
   * same cached Context.
   */
  @Override
  public SharedPreferenceManager sharedPreferencesManager() {
    return new SharedPreferenceManager(provideContextProvider.get());
  }

  @Override
  public Gson gson() {
    return provideGsonProvider.get();
  }

  @Override
  public SchedulerProviderManager schedulerProvider() {
    return provideSchedulerProviderManagerProvider.get();
  }

  @Override
  public MixpanelManager mixpanelManager() {
    return provideMixpanelManagerProvider.get();
  }

  /**
   * The body is empty, so calling this sets nothing on the Application.
   */
  @Override
  public void inject(Application application) {
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * There is no default AppModule: if appModule was never set, checkBuilderRequirement throws
     * IllegalStateException.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }
}
