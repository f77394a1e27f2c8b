/*
 * Dagger members injector that fills RecipientInteractor's API service field on an existing
 * instance. injectMembers pulls a service from the provider on each call, while the static
 * injectApiService assigns a given service directly and is the method the factory uses after
 * construction.
 */
package com.zalderen.ui.groupmail.recipient;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecipientInteractor_MembersInjector
    implements MembersInjector<RecipientInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public RecipientInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<RecipientInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new RecipientInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(RecipientInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(RecipientInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
