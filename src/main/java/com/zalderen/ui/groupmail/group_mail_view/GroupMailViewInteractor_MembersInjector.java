/*
 * Sets the API service field on a GroupMailViewInteractor that has already been built. It can do
 * this through an instance that holds a provider, or through the static injectApiService that the
 * factory calls directly. The field is package-visible, which lets this class in the same package
 * write it.
 */
package com.zalderen.ui.groupmail.group_mail_view;

import com.zalderen.data.remote.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GroupMailViewInteractor_MembersInjector implements MembersInjector<GroupMailViewInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public GroupMailViewInteractor_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<GroupMailViewInteractor> create(
      Provider<ApiService> apiServiceProvider) {
    return new GroupMailViewInteractor_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(GroupMailViewInteractor instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  // Overwrites any value already in the field, and does not check the service passed in.
  public static void injectApiService(GroupMailViewInteractor instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
