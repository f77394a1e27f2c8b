/*
 * Builds CreateCompanyInteractor instances by calling the no-argument constructor and then setting
 * apiService from the provider. newInstance alone gives an object whose apiService is still null.
 */
package com.zalderen.ui.create.company;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateCompanyInteractor_Factory implements Factory<CreateCompanyInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public CreateCompanyInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CreateCompanyInteractor get() {
    // Order matters: the instance must exist before its field can be set, and it is returned only
    // after apiService is in place.
    CreateCompanyInteractor instance = newInstance();
    CreateCompanyInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static CreateCompanyInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new CreateCompanyInteractor_Factory(apiServiceProvider);
  }

  public static CreateCompanyInteractor newInstance() {
    return new CreateCompanyInteractor();
  }
}
