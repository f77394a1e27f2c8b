/*
 * A Dagger factory that builds a ContactCompanyInteractor. get() calls the no-argument constructor
 * and then assigns apiService through the members injector, so every call returns a new instance
 * with a value taken from the provider.
 */
package com.zalderen.ui.company.contact;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactCompanyInteractor_Factory implements Factory<ContactCompanyInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public ContactCompanyInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ContactCompanyInteractor get() {
    ContactCompanyInteractor instance = newInstance();
    // Injection has to follow construction because apiService is not a constructor parameter.
    // Without this step the field stays null and contacts() throws a NullPointerException.
    ContactCompanyInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static ContactCompanyInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new ContactCompanyInteractor_Factory(apiServiceProvider);
  }

  public static ContactCompanyInteractor newInstance() {
    return new ContactCompanyInteractor();
  }
}
