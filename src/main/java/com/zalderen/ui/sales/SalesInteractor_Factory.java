/*
 * Creates SalesInteractor objects for the dependency graph. get calls the no-argument constructor,
 * then sets apiService through the members injector. Each call therefore returns a new instance.
 */
package com.zalderen.ui.sales;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalesInteractor_Factory implements Factory<SalesInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public SalesInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SalesInteractor get() {
    SalesInteractor instance = newInstance();
    SalesInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static SalesInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new SalesInteractor_Factory(apiServiceProvider);
  }

  /**
   * The object returned here still has a null apiService until it is injected.
   */
  public static SalesInteractor newInstance() {
    return new SalesInteractor();
  }
}
