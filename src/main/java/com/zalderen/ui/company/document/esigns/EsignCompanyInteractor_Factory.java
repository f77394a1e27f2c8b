/*
 * Dagger factory for EsignCompanyInteractor. Because the interactor takes ApiService through a
 * field rather than the constructor, get() builds it with the no-argument constructor and then
 * sets the field through the members injector. Every instance get() returns therefore has
 * apiService set.
 */
package com.zalderen.ui.company.document.esigns;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EsignCompanyInteractor_Factory implements Factory<EsignCompanyInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public EsignCompanyInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public EsignCompanyInteractor get() {
    EsignCompanyInteractor instance = newInstance();
    EsignCompanyInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static EsignCompanyInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new EsignCompanyInteractor_Factory(apiServiceProvider);
  }

  /**
   * Returns an instance whose apiService is still unset; only get() fills it.
   */
  public static EsignCompanyInteractor newInstance() {
    return new EsignCompanyInteractor();
  }
}
