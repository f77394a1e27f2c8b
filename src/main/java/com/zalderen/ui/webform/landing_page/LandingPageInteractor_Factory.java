/*
 * Builds a LandingPageInteractor in two steps. newInstance calls the no-argument constructor, and
 * get then sets apiService from the provider through the members injector before returning. An
 * instance from newInstance alone still has apiService unset.
 */
package com.zalderen.ui.webform.landing_page;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LandingPageInteractor_Factory implements Factory<LandingPageInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public LandingPageInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LandingPageInteractor get() {
    LandingPageInteractor instance = newInstance();
    LandingPageInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static LandingPageInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new LandingPageInteractor_Factory(apiServiceProvider);
  }

  public static LandingPageInteractor newInstance() {
    return new LandingPageInteractor();
  }
}
