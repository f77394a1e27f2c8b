/*
 * Injects an ApiService into a WebsiteVisitsInteractor's apiService field, taking one from the
 * stored provider on each injectMembers call. The static injectApiService does the write and is
 * also called by WebsiteVisitsInteractor_Factory right after construction.
 */
package com.zalderen.ui.website.website_visits;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebsiteVisitsInteractor_MembersInjector implements MembersInjector<WebsiteVisitsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public WebsiteVisitsInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<WebsiteVisitsInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new WebsiteVisitsInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(WebsiteVisitsInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(WebsiteVisitsInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
