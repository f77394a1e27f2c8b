/*
 * Builds WebsiteDetailsInteractor instances for Dagger. get() constructs one with the empty
 * constructor, then fills its apiService through the members injector.
 */
package com.zalderen.ui.website.website_details.details;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebsiteDetailsInteractor_Factory implements Factory<WebsiteDetailsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public WebsiteDetailsInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public WebsiteDetailsInteractor get() {
    // Construction and injection are separate steps because the interactor receives ApiService as
    // a field, not as a constructor argument. Each get() returns a new instance.
    WebsiteDetailsInteractor instance = newInstance();
    WebsiteDetailsInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static WebsiteDetailsInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new WebsiteDetailsInteractor_Factory(apiServiceProvider);
  }

  public static WebsiteDetailsInteractor newInstance() {
    return new WebsiteDetailsInteractor();
  }
}
