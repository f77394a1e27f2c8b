/*
 * Supplies EsignInteractor instances to Dagger: get creates one through the no-argument
 * constructor, then sets its ApiService through the members injector. Each get call makes a new
 * interactor and asks the provider for an ApiService again.
 */
package com.zalderen.ui.esign;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EsignInteractor_Factory implements Factory<EsignInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public EsignInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public EsignInteractor get() {
    EsignInteractor instance = newInstance();
    EsignInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static EsignInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new EsignInteractor_Factory(apiServiceProvider);
  }

  /**
   * The returned interactor has no ApiService yet.
   */
  public static EsignInteractor newInstance() {
    return new EsignInteractor();
  }
}
