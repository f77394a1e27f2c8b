/*
 * Assigns an ApiService to the apiService field of an existing DeleteEntityInteractor.
 * injectMembers pulls a fresh value from the stored provider on each call, while the static
 * injectApiService takes the service directly and is also called by
 * DeleteEntityInteractor_Factory.get right after construction.
 */
package com.zalderen.ui.delete_entity;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteEntityInteractor_MembersInjector implements MembersInjector<DeleteEntityInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public DeleteEntityInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<DeleteEntityInteractor> create(Provider<ApiService> apiServiceProvider) {
    return new DeleteEntityInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(DeleteEntityInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(DeleteEntityInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
