/*
 * Produces WebsiteVisitsInteractor instances by constructing one through newInstance and then
 * writing apiService with the members injector's static method, since the class relies on field
 * injection. Each get() call asks the provider again for the ApiService.
 */
package com.zalderen.ui.website.website_visits;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebsiteVisitsInteractor_Factory implements Factory<WebsiteVisitsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public WebsiteVisitsInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public WebsiteVisitsInteractor get() {
    WebsiteVisitsInteractor instance = newInstance();
    WebsiteVisitsInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static WebsiteVisitsInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new WebsiteVisitsInteractor_Factory(apiServiceProvider);
  }

  public static WebsiteVisitsInteractor newInstance() {
    return new WebsiteVisitsInteractor();
  }
}
