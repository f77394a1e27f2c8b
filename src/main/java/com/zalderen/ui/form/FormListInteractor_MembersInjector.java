/*
 * Sets the apiService field on an existing FormListInteractor, either from a stored provider
 * through injectMembers or from a given service through the static injectApiService, which the
 * factory calls directly.
 */
package com.zalderen.ui.form;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FormListInteractor_MembersInjector implements MembersInjector<FormListInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public FormListInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<FormListInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new FormListInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(FormListInteractor instance) {
    // The provider is asked again on every call, so each injection may get a different service
    // instance if the provider does not cache.
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(FormListInteractor instance, ApiService apiService) {
    // Direct assignment works only because the field has package access and this class shares its
    // package.
    instance.apiService = apiService;
  }
}
