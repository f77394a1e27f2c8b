/*
 * Sets the ApiService field of an existing RelationsInteractor from a provider; the factory calls
 * its static injectApiService after constructing each instance.
 */
package com.zalderen.ui.relations;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RelationsInteractor_MembersInjector implements MembersInjector<RelationsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public RelationsInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<RelationsInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new RelationsInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(RelationsInteractor instance) {
    // A fresh provider lookup per call, overwriting any service the instance already held.
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(RelationsInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
