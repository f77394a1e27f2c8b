/*
 * Creates AssignContactInteractor instances for Dagger. Because the interactor gets its ApiService
 * by field injection, get first calls the empty constructor and then fills the field through the
 * members injector's static helper.
 */
package com.zalderen.ui.assign.contact;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssignContactInteractor_Factory implements Factory<AssignContactInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public AssignContactInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AssignContactInteractor get() {
    // Construction and field injection are separate steps, so apiService is only set once the
    // second line has run.
    AssignContactInteractor instance = newInstance();
    AssignContactInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static AssignContactInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new AssignContactInteractor_Factory(apiServiceProvider);
  }

  public static AssignContactInteractor newInstance() {
    return new AssignContactInteractor();
  }
}
