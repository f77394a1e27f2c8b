/*
 * Builds a FormListInteractor in two steps: newInstance calls the no-argument constructor, then
 * get fills the apiService field through FormListInteractor_MembersInjector. A service comes from
 * the stored provider on each get call, and each call returns a new interactor.
 */
package com.zalderen.ui.form;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FormListInteractor_Factory implements Factory<FormListInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public FormListInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FormListInteractor get() {
    FormListInteractor instance = newInstance();
    // The service is not a constructor argument, so it must be set here; an interactor taken from
    // newInstance alone has a null apiService and fails on fetchFormsList.
    FormListInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static FormListInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new FormListInteractor_Factory(apiServiceProvider);
  }

  public static FormListInteractor newInstance() {
    return new FormListInteractor();
  }
}
