/*
 * Supplies CreateAccountSearchInteractor instances through the dagger Factory interface. Each
 * get() builds a fresh object with the no-argument constructor, then sets its apiService field
 * through the members injector, asking the provider for an ApiService every time.
 */
package com.zalderen.ui.create.account;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAccountSearchInteractor_Factory implements Factory<CreateAccountSearchInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public CreateAccountSearchInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CreateAccountSearchInteractor get() {
    CreateAccountSearchInteractor instance = newInstance();
    // Injection has to follow construction. Returning the instance before this line would hand out
    // an interactor whose apiService is still null.
    CreateAccountSearchInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static CreateAccountSearchInteractor_Factory create(
      Provider<ApiService> apiServiceProvider) {
    return new CreateAccountSearchInteractor_Factory(apiServiceProvider);
  }

  public static CreateAccountSearchInteractor newInstance() {
    return new CreateAccountSearchInteractor();
  }
}
