/*
 * Assigns an ApiService to an interactor's apiService field. injectMembers fetches one service
 * from the provider on each call, while the static injectApiService is the same setter the factory
 * calls.
 */
package com.zalderen.ui.website.website_details.holder;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebsiteDetailsHolderInteractor_MembersInjector implements MembersInjector<WebsiteDetailsHolderInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public WebsiteDetailsHolderInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<WebsiteDetailsHolderInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new WebsiteDetailsHolderInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(WebsiteDetailsHolderInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(WebsiteDetailsHolderInteractor instance, ApiService apiService) {
    // Direct field write, so apiService must stay visible to this package.
    instance.apiService = apiService;
  }
}
