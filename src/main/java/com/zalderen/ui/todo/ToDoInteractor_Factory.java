package com.zalderen.ui.todo;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToDoInteractor_Factory implements Factory<ToDoInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public ToDoInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ToDoInteractor get() {
    ToDoInteractor instance = newInstance();
    // newInstance() alone returns an interactor whose apiService is still unset. This line sets
    // it.
    ToDoInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static ToDoInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new ToDoInteractor_Factory(apiServiceProvider);
  }

  public static ToDoInteractor newInstance() {
    return new ToDoInteractor();
  }
}
