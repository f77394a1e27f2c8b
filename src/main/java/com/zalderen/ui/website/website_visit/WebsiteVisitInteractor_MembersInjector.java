/*
 * Writes an ApiService into a WebsiteVisitInteractor's apiService field under Dagger's
 * MembersInjector contract, which works because the field is not private and shares the package.
 */
package com.zalderen.ui.website.website_visit;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebsiteVisitInteractor_MembersInjector implements MembersInjector<WebsiteVisitInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public WebsiteVisitInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<WebsiteVisitInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new WebsiteVisitInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(WebsiteVisitInteractor instance) {
    // Each call asks the provider again, so whether instances are shared depends on how the
    // provider is scoped.
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(WebsiteVisitInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
