/*
 * Fills the apiService field of an existing WebFormsInteractor in one of two ways: injectMembers
 * uses a stored provider, and the static injectApiService, which the factory calls, takes the
 * service directly.
 */
package com.zalderen.ui.webform.webforms;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebFormsInteractor_MembersInjector
    implements MembersInjector<WebFormsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public WebFormsInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<WebFormsInteractor> create(Provider<ApiService> apiServiceProvider) {
    return new WebFormsInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(WebFormsInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(WebFormsInteractor instance, ApiService apiService) {
    // Writes the field directly, which works only because the field is package-private and this
    // class is in the same package.
    instance.apiService = apiService;
  }
}
