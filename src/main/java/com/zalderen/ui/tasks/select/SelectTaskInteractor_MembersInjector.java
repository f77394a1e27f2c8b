/*
 * Writes ApiService into an existing SelectTaskInteractor. injectMembers takes one ApiService from
 * the provider per call. The static injectApiService does the same write with a service the caller
 * already holds.
 */
package com.zalderen.ui.tasks.select;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field injection of ApiService into SelectTaskInteractor. The factory calls the static
 * injectApiService directly.
 */
public final class SelectTaskInteractor_MembersInjector implements MembersInjector<SelectTaskInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public SelectTaskInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SelectTaskInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new SelectTaskInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(SelectTaskInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(SelectTaskInteractor instance, ApiService apiService) {
    // A plain field write, so a later call replaces the earlier service.
    instance.apiService = apiService;
  }
}
