/*
 * Gives Dagger a new CreateTodoInteractor on every get. The interactor is built with its
 * no-argument constructor, and then its ApiService field is filled through the members injector's
 * static setter. The dependency is therefore set after construction, not passed to the
 * constructor.
 */
package com.zalderen.ui.create.todo;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateTodoInteractor_Factory implements Factory<CreateTodoInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public CreateTodoInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CreateTodoInteractor get() {
    CreateTodoInteractor instance = newInstance();
    CreateTodoInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static CreateTodoInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new CreateTodoInteractor_Factory(apiServiceProvider);
  }

  /**
   * The instance returned here has no ApiService yet. Code that calls newInstance directly must
   * inject it itself, as get does.
   */
  public static CreateTodoInteractor newInstance() {
    return new CreateTodoInteractor();
  }
}
