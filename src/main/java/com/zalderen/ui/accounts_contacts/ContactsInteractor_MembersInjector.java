/*
 * Sets the apiService field of a ContactsInteractor from a provider. injectMembers takes one
 * service per call, and the static injectApiService assigns a given service directly.
 */
package com.zalderen.ui.accounts_contacts;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactsInteractor_MembersInjector implements MembersInjector<ContactsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public ContactsInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<ContactsInteractor> create(Provider<ApiService> apiServiceProvider) {
    return new ContactsInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(ContactsInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * Direct field write, so apiService must stay visible within this package.
   */
  public static void injectApiService(ContactsInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
