/*
 * Dagger MembersInjector for DocumentCompanyInteractor: injectMembers asks the Provider for an
 * ApiService and assigns it to the interactor's package-visible field. The static injectApiService
 * performs the same assignment, and DocumentCompanyInteractor_Factory calls it right after
 * constructing an instance.
 */
package com.zalderen.ui.company.document.documents;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocumentCompanyInteractor_MembersInjector implements MembersInjector<DocumentCompanyInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public DocumentCompanyInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<DocumentCompanyInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new DocumentCompanyInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(DocumentCompanyInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(DocumentCompanyInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
