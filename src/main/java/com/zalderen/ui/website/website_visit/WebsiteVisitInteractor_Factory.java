/*
 * Builds WebsiteVisitInteractor for dependency injection. get constructs a new instance through
 * the no-argument constructor, then sets its apiService field from the provider. Each get call
 * therefore yields a separate interactor whose service is already set when it is returned.
 */
package com.zalderen.ui.website.website_visit;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebsiteVisitInteractor_Factory implements Factory<WebsiteVisitInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public WebsiteVisitInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public WebsiteVisitInteractor get() {
    WebsiteVisitInteractor instance = newInstance();
    WebsiteVisitInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static WebsiteVisitInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new WebsiteVisitInteractor_Factory(apiServiceProvider);
  }

  /**
   * The interactor's constructor is package-private, and it is reachable here because this factory
   * is in the same package.
   */
  public static WebsiteVisitInteractor newInstance() {
    return new WebsiteVisitInteractor();
  }
}
