/*
 * Dagger Factory for DocumentCompanyInteractor. get() builds an instance through the no-argument
 * constructor and then sets its apiService field, so each call yields a separate interactor.
 * Construction and injection are two steps because ApiService is a field, not a constructor
 * parameter.
 */
package com.zalderen.ui.company.document.documents;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentCompanyInteractor_Factory implements Factory<DocumentCompanyInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public DocumentCompanyInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DocumentCompanyInteractor get() {
    DocumentCompanyInteractor instance = newInstance();
    DocumentCompanyInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static DocumentCompanyInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new DocumentCompanyInteractor_Factory(apiServiceProvider);
  }

  public static DocumentCompanyInteractor newInstance() {
    return new DocumentCompanyInteractor();
  }
}
