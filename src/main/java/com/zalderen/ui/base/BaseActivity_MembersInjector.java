/*
 * Supplies BaseActivity's analytics manager. injectMembers takes one instance from the provider on
 * each call and assigns it directly to the field through injectMixpanelManager, which is why that
 * field cannot be private.
 */
package com.zalderen.ui.base;

import com.zalderen.managers.MixpanelManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<MixpanelManager> mixpanelManagerProvider;

  public BaseActivity_MembersInjector(Provider<MixpanelManager> mixpanelManagerProvider) {
    this.mixpanelManagerProvider = mixpanelManagerProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<MixpanelManager> mixpanelManagerProvider) {
    return new BaseActivity_MembersInjector(mixpanelManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectMixpanelManager(instance, mixpanelManagerProvider.get());
  }

  /**
   * Writes the field directly, so it can be called with an instance that did not come from a
   * provider.
   */
  public static void injectMixpanelManager(BaseActivity instance, MixpanelManager mixpanelManager) {
    instance.mixpanelManager = mixpanelManager;
  }
}
