/*
 * Assigns the ApiService dependency into an existing CreateAccountSearchInteractor. The interactor
 * factory calls the static injectApiService right after construction, while injectMembers serves
 * callers that already hold an instance.
 */
package com.zalderen.ui.create.account;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateAccountSearchInteractor_MembersInjector implements MembersInjector<CreateAccountSearchInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public CreateAccountSearchInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<CreateAccountSearchInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new CreateAccountSearchInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(CreateAccountSearchInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(CreateAccountSearchInteractor instance, ApiService apiService) {
    // Writes the package-private field directly, which is possible only because this class shares
    // the interactor's package. A second call replaces the service set earlier.
    instance.apiService = apiService;
  }
}
