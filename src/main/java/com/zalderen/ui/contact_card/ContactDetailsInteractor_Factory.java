/*
 * Creates a ContactDetailsInteractor by calling its empty constructor and then writing an
 * ApiService from the provider into its field, reusing the static setter of
 * ContactDetailsInteractor_MembersInjector.
 */
package com.zalderen.ui.contact_card;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactDetailsInteractor_Factory implements Factory<ContactDetailsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public ContactDetailsInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ContactDetailsInteractor get() {
    ContactDetailsInteractor instance = newInstance();
    // Without this step the returned interactor's apiService is null, and every one of its methods
    // would throw a NullPointerException.
    ContactDetailsInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static ContactDetailsInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new ContactDetailsInteractor_Factory(apiServiceProvider);
  }

  public static ContactDetailsInteractor newInstance() {
    return new ContactDetailsInteractor();
  }
}
