/*
 * Assigns ApiService to UploadDocumentInteractor's package-visible field, either through
 * injectMembers with the stored provider or through the static method with a given instance.
 */
package com.zalderen.ui.upload_document;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field injection of ApiService into UploadDocumentInteractor. The factory calls the static
 * injectApiService directly.
 */
public final class UploadDocumentInteractor_MembersInjector implements MembersInjector<UploadDocumentInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public UploadDocumentInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<UploadDocumentInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new UploadDocumentInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(UploadDocumentInteractor instance) {
    // Asks the provider on every call, so the provider's scope decides whether instances share one
    // ApiService.
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(UploadDocumentInteractor instance, ApiService apiService) {
    // Overwrites any earlier value; a null argument is stored as is.
    instance.apiService = apiService;
  }
}
