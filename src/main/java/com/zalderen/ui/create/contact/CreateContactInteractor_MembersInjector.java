/*
 * Assigns ApiService to CreateContactInteractor's apiService field, asking the provider once for
 * each injectMembers call.
 */
package com.zalderen.ui.create.contact;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field injection of ApiService into CreateContactInteractor. The factory calls the static
 * injectApiService directly.
 */
public final class CreateContactInteractor_MembersInjector implements MembersInjector<CreateContactInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public CreateContactInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<CreateContactInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new CreateContactInteractor_MembersInjector(apiServiceProvider);
  }

  /**
   * Both paths end in injectApiService, so the field write lives in one place.
   */
  @Override
  public void injectMembers(CreateContactInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * Writes the field directly, so apiService must stay visible within the package; a null argument
   * is stored as it is.
   */
  public static void injectApiService(CreateContactInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
