/*
 * Sets the apiService field on an existing CreateCompanyInteractor, either from the stored
 * provider through injectMembers or from a caller-supplied value through the static method. The
 * factory uses the static method right after it constructs an interactor.
 */
package com.zalderen.ui.create.company;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateCompanyInteractor_MembersInjector implements MembersInjector<CreateCompanyInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public CreateCompanyInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<CreateCompanyInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new CreateCompanyInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(CreateCompanyInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(CreateCompanyInteractor instance, ApiService apiService) {
    // Writes the field directly, so apiService must stay non-private and in this package.
    instance.apiService = apiService;
  }
}
