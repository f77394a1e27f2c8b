/*
 * Supplies UploadDocumentInteractor to Dagger: each get() makes a new instance and fills its
 * ApiService from the provider.
 */
package com.zalderen.ui.upload_document;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. It builds the interactor with its no-argument constructor, then sets ApiService
 * by field injection.
 */
public final class UploadDocumentInteractor_Factory implements Factory<UploadDocumentInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public UploadDocumentInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public UploadDocumentInteractor get() {
    UploadDocumentInteractor instance = newInstance();
    // Injection must follow construction because the constructor takes no arguments; the provider
    // is asked again on every get().
    UploadDocumentInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static UploadDocumentInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new UploadDocumentInteractor_Factory(apiServiceProvider);
  }

  /**
   * Returns an object whose apiService is still null; the caller must inject it before use.
   */
  public static UploadDocumentInteractor newInstance() {
    return new UploadDocumentInteractor();
  }
}
