package com.zalderen.ui.todo.details;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TodoDetailsInteractor_Factory implements Factory<TodoDetailsInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public TodoDetailsInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public TodoDetailsInteractor get() {
    TodoDetailsInteractor instance = newInstance();
    // newInstance() alone returns an interactor with apiService unset. This line completes it.
    TodoDetailsInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static TodoDetailsInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new TodoDetailsInteractor_Factory(apiServiceProvider);
  }

  public static TodoDetailsInteractor newInstance() {
    return new TodoDetailsInteractor();
  }
}
