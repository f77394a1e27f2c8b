/*
 * Dagger factory for RelationsInteractor: each get builds a new instance and then sets its
 * apiService from the provider.
 */
package com.zalderen.ui.relations;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RelationsInteractor_Factory implements Factory<RelationsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public RelationsInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RelationsInteractor get() {
    RelationsInteractor instance = newInstance();
    // Field injection happens after construction, so apiService is null until this line runs.
    RelationsInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static RelationsInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new RelationsInteractor_Factory(apiServiceProvider);
  }

  public static RelationsInteractor newInstance() {
    return new RelationsInteractor();
  }
}
