/*
 * Sets the ApiService field of a CreateTodoInteractor. injectMembers fills an interactor that
 * already exists, using a service taken from the provider. The static injectApiService takes a
 * service already in hand and is what the interactor factory calls right after building a new
 * instance.
 */
package com.zalderen.ui.create.todo;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateTodoInteractor_MembersInjector implements MembersInjector<CreateTodoInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public CreateTodoInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<CreateTodoInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new CreateTodoInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(CreateTodoInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(CreateTodoInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
