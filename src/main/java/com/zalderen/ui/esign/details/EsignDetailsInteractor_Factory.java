/*
 * Builds EsignDetailsInteractor instances. get creates one through the empty constructor and then
 * injects the ApiService from the provider, because the service is a field rather than a
 * constructor argument.
 */
package com.zalderen.ui.esign.details;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EsignDetailsInteractor_Factory implements Factory<EsignDetailsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public EsignDetailsInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public EsignDetailsInteractor get() {
    EsignDetailsInteractor instance = newInstance();
    // Skipping this step would leave fetchSingleEsign calling a null service.
    EsignDetailsInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static EsignDetailsInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new EsignDetailsInteractor_Factory(apiServiceProvider);
  }

  public static EsignDetailsInteractor newInstance() {
    return new EsignDetailsInteractor();
  }
}
