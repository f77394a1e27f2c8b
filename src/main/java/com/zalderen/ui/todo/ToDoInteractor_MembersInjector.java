package com.zalderen.ui.todo;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ToDoInteractor_MembersInjector implements MembersInjector<ToDoInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public ToDoInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<ToDoInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new ToDoInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(ToDoInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * This is a plain assignment with no null check, so a null apiService is stored as given.
   */
  public static void injectApiService(ToDoInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
