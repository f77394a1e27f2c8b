/*
 * Dagger members injector that sets WebviewLoginInteractor's package-visible apiService field from
 * a provider. The factory also calls the static injectApiService right after it constructs the
 * interactor.
 */
package com.zalderen.ui.login.webview_login;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebviewLoginInteractor_MembersInjector implements MembersInjector<WebviewLoginInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public WebviewLoginInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<WebviewLoginInteractor> create(Provider<ApiService> apiServiceProvider) {
    return new WebviewLoginInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(WebviewLoginInteractor instance) {
    // Each call asks the provider for a service instance again.
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(WebviewLoginInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
