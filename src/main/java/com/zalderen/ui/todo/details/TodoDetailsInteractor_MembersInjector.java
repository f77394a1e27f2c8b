package com.zalderen.ui.todo.details;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TodoDetailsInteractor_MembersInjector implements MembersInjector<TodoDetailsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public TodoDetailsInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<TodoDetailsInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new TodoDetailsInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(TodoDetailsInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * This is a plain assignment with no null check, so a null apiService is stored as given.
   */
  public static void injectApiService(TodoDetailsInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
