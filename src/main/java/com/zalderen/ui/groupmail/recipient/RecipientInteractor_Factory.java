/*
 * Dagger factory that builds a RecipientInteractor by calling the no-argument constructor and then
 * setting its API service from the provider. Each get call therefore returns a new instance
 * holding a service looked up at that moment.
 */
package com.zalderen.ui.groupmail.recipient;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecipientInteractor_Factory implements Factory<RecipientInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public RecipientInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RecipientInteractor get() {
    RecipientInteractor instance = newInstance();
    // Injection has to follow construction because the service is a field, not a constructor
    // argument.
    RecipientInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static RecipientInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new RecipientInteractor_Factory(apiServiceProvider);
  }

  public static RecipientInteractor newInstance() {
    return new RecipientInteractor();
  }
}
