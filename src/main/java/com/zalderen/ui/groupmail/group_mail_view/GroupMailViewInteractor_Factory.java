/*
 * Builds GroupMailViewInteractor instances for Dagger: get() creates an empty interactor through
 * newInstance() and then sets its API service through the members injector's static setter. The
 * provider is read on every get() call, so each new instance gets whatever the provider returns at
 * that moment.
 */
package com.zalderen.ui.groupmail.group_mail_view;

import com.zalderen.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GroupMailViewInteractor_Factory implements Factory<GroupMailViewInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public GroupMailViewInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public GroupMailViewInteractor get() {
    GroupMailViewInteractor instance = newInstance();
    // This step must follow construction, because the no-argument constructor leaves apiService
    // null.
    GroupMailViewInteractor_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static GroupMailViewInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new GroupMailViewInteractor_Factory(apiServiceProvider);
  }

  public static GroupMailViewInteractor newInstance() {
    return new GroupMailViewInteractor();
  }
}
