/*
 * Dagger factory for WebviewLoginInteractor. get builds an instance with the no-argument
 * constructor and then fills its apiService field from the provider, so the field is set only
 * after construction.
 */
package com.zalderen.ui.login.webview_login;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebviewLoginInteractor_Factory implements Factory<WebviewLoginInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public WebviewLoginInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public WebviewLoginInteractor get() {
    WebviewLoginInteractor instance = newInstance();
    // Field injection goes through the members injector's static helper, so both injection paths
    // set apiService the same way.
    WebviewLoginInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static WebviewLoginInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new WebviewLoginInteractor_Factory(apiServiceProvider);
  }

  public static WebviewLoginInteractor newInstance() {
    return new WebviewLoginInteractor();
  }
}
