/*
 * Builds a CreateContactInteractor for Dagger: a new instance each time get() runs, with its
 * ApiService set afterwards through the members injector.
 */
package com.zalderen.ui.create.contact;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. It builds the interactor with its no-argument constructor, then sets ApiService
 * by field injection.
 */
public final class CreateContactInteractor_Factory implements Factory<CreateContactInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public CreateContactInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CreateContactInteractor get() {
    // Nothing is cached here; any scoping comes from whatever wraps this factory.
    CreateContactInteractor instance = newInstance();
    // The provider is asked once per get(), after construction, so the constructor itself never
    // sees ApiService.
    CreateContactInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static CreateContactInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new CreateContactInteractor_Factory(apiServiceProvider);
  }

  public static CreateContactInteractor newInstance() {
    return new CreateContactInteractor();
  }
}
