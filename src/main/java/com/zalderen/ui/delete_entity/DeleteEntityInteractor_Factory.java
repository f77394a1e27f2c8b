/*
 * Builds a DeleteEntityInteractor in two steps: newInstance calls the no-argument constructor,
 * then DeleteEntityInteractor_MembersInjector.injectApiService sets the API service taken from the
 * provider. Each get() call returns a new interactor.
 */
package com.zalderen.ui.delete_entity;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteEntityInteractor_Factory implements Factory<DeleteEntityInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public DeleteEntityInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DeleteEntityInteractor get() {
    DeleteEntityInteractor instance = newInstance();
    // Injection happens after construction, so the constructor cannot rely on apiService.
    DeleteEntityInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static DeleteEntityInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new DeleteEntityInteractor_Factory(apiServiceProvider);
  }

  public static DeleteEntityInteractor newInstance() {
    return new DeleteEntityInteractor();
  }
}
