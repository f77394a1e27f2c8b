package com.zalderen.di.module;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Each get() pulls the Retrofit from the provider and calls provideApiService again. Nothing is
 * cached here.
 */
public final class AppModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideApiServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return provideApiService(module, retrofitProvider.get());
  }

  public static AppModule_ProvideApiServiceFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideApiServiceFactory(module, retrofitProvider);
  }

  public static ApiService provideApiService(AppModule instance, Retrofit retrofit) {
    // The binding is not @Nullable, so a null ApiService throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
