/*
 * Dagger MembersInjector that sets the package-private apiService field of a LoginInteractor.
 * injectMembers pulls a value from the provider on each call. The static injectApiService lets
 * LoginInteractor_Factory assign a service it already holds without creating an injector.
 */
package com.zalderen.ui.login;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginInteractor_MembersInjector implements MembersInjector<LoginInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public LoginInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<LoginInteractor> create(Provider<ApiService> apiServiceProvider) {
    return new LoginInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(LoginInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(LoginInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
