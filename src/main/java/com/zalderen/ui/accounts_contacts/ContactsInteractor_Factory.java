/*
 * Creates ContactsInteractor objects. get builds one with the no-argument constructor and then
 * sets its apiService field, so the field is empty between those two steps.
 */
package com.zalderen.ui.accounts_contacts;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactsInteractor_Factory implements Factory<ContactsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public ContactsInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ContactsInteractor get() {
    // Construction and field injection are separate steps because apiService is an injected field
    // rather than a constructor argument.
    ContactsInteractor instance = newInstance();
    ContactsInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static ContactsInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new ContactsInteractor_Factory(apiServiceProvider);
  }

  public static ContactsInteractor newInstance() {
    return new ContactsInteractor();
  }
}
