/*
 * Fills the analytics manager fields of a LoginActivity: the one declared in BaseActivity and the
 * one declared in LoginActivity, each from its own provider.
 */
package com.zalderen.ui.login;

import com.zalderen.managers.MixpanelManager;
import com.zalderen.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<MixpanelManager> baseActivityMixpanelManagerProvider;

  private final Provider<MixpanelManager> mixpanelManagerProvider;

  public LoginActivity_MembersInjector(Provider<MixpanelManager> baseActivityMixpanelManagerProvider,
      Provider<MixpanelManager> mixpanelManagerProvider) {
    this.baseActivityMixpanelManagerProvider = baseActivityMixpanelManagerProvider;
    this.mixpanelManagerProvider = mixpanelManagerProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<MixpanelManager> baseActivityMixpanelManagerProvider,
      Provider<MixpanelManager> mixpanelManagerProvider) {
    return new LoginActivity_MembersInjector(baseActivityMixpanelManagerProvider, mixpanelManagerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The base class field is filled before the subclass field, and each provider is asked for its
    // own instance.
    BaseActivity_MembersInjector.injectMixpanelManager(instance, baseActivityMixpanelManagerProvider.get());
    injectMixpanelManager(instance, mixpanelManagerProvider.get());
  }

  public static void injectMixpanelManager(LoginActivity instance, MixpanelManager mixpanelManager) {
    instance.mixpanelManager = mixpanelManager;
  }
}
