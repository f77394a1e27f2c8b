/*
 * Builds SentInteractor instances for the injection graph. get() constructs a new interactor and
 * sets its ApiService from the provider before returning it, because the constructor leaves that
 * field unset.
 */
package com.zalderen.ui.groupmail.sent;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SentInteractor_Factory implements Factory<SentInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public SentInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SentInteractor get() {
    SentInteractor instance = newInstance();
    SentInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static SentInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new SentInteractor_Factory(apiServiceProvider);
  }

  /**
   * Returns an instance without an ApiService, which must be injected before use.
   */
  public static SentInteractor newInstance() {
    return new SentInteractor();
  }
}
