/*
 * Fills SplashActivity's two MixpanelManager fields from separate providers. injectMembers first
 * sets the field declared on BaseActivity through BaseActivity_MembersInjector, then the
 * mixpanelManager field declared on SplashActivity. Both are set by the time the inject call in
 * onCreate returns.
 */
package com.zalderen.ui.splash;

import com.zalderen.managers.MixpanelManager;
import com.zalderen.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<MixpanelManager> baseMixpanelManagerProvider;

  private final Provider<MixpanelManager> mixpanelManagerProvider;

  public SplashActivity_MembersInjector(Provider<MixpanelManager> baseMixpanelManagerProvider,
      Provider<MixpanelManager> mixpanelManagerProvider) {
    this.baseMixpanelManagerProvider = baseMixpanelManagerProvider;
    this.mixpanelManagerProvider = mixpanelManagerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<MixpanelManager> baseMixpanelManagerProvider,
      Provider<MixpanelManager> mixpanelManagerProvider) {
    return new SplashActivity_MembersInjector(baseMixpanelManagerProvider, mixpanelManagerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The base class field is set first, using its own provider.
    BaseActivity_MembersInjector.injectMixpanelManager(instance, baseMixpanelManagerProvider.get());
    injectMixpanelManager(instance, mixpanelManagerProvider.get());
  }

  /**
   * Assigns the field directly, which is why mixpanelManager in SplashActivity cannot be private.
   */
  public static void injectMixpanelManager(SplashActivity instance,
      MixpanelManager mixpanelManager) {
    instance.mixpanelManager = mixpanelManager;
  }
}
