/*
 * Dagger factory that builds the interactor in two steps: it calls the no-argument constructor,
 * then sets the ApiService field through the members injector.
 */
package com.zalderen.ui.create.activity;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateActivityInteractor_Factory implements Factory<CreateActivityInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public CreateActivityInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CreateActivityInteractor get() {
    CreateActivityInteractor instance = newInstance();
    // Injection must follow construction because the constructor takes nothing; the provider is
    // asked again on every get(), so whether the service is shared depends on that provider.
    CreateActivityInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static CreateActivityInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new CreateActivityInteractor_Factory(apiServiceProvider);
  }

  public static CreateActivityInteractor newInstance() {
    return new CreateActivityInteractor();
  }
}
