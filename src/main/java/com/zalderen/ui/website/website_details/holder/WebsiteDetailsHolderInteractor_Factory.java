/*
 * Builds interactors in two steps. newInstance calls the no-argument constructor, then get fills
 * apiService from the provider through the members injector's static setter. Each get call returns
 * a new instance.
 */
package com.zalderen.ui.website.website_details.holder;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebsiteDetailsHolderInteractor_Factory implements Factory<WebsiteDetailsHolderInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public WebsiteDetailsHolderInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public WebsiteDetailsHolderInteractor get() {
    // apiService is set only after construction, so it is still null while the constructor runs.
    WebsiteDetailsHolderInteractor instance = newInstance();
    WebsiteDetailsHolderInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static WebsiteDetailsHolderInteractor_Factory create(
      Provider<ApiService> apiServiceProvider) {
    return new WebsiteDetailsHolderInteractor_Factory(apiServiceProvider);
  }

  public static WebsiteDetailsHolderInteractor newInstance() {
    return new WebsiteDetailsHolderInteractor();
  }
}
