/*
 * Builds WebFormsInteractor instances for Dagger. get() creates the interactor with its empty
 * constructor, then sets apiService from the provider through the members injector before
 * returning it.
 */
package com.zalderen.ui.webform.webforms;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebFormsInteractor_Factory implements Factory<WebFormsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public WebFormsInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public WebFormsInteractor get() {
    WebFormsInteractor instance = newInstance();
    WebFormsInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static WebFormsInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new WebFormsInteractor_Factory(apiServiceProvider);
  }

  /**
   * Returns an interactor whose apiService is still null, so the caller must inject the service
   * before running queries.
   */
  public static WebFormsInteractor newInstance() {
    return new WebFormsInteractor();
  }
}
