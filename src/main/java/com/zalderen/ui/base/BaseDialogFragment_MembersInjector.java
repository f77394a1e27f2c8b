/*
 * Sets the mixpanelManager field of a BaseDialogFragment from a Provider. injectMembers asks the
 * provider for an instance on each call, so the scope of that provider decides whether fragments
 * share one manager.
 */
package com.zalderen.ui.base;

import com.zalderen.managers.MixpanelManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDialogFragment_MembersInjector implements MembersInjector<BaseDialogFragment> {
  private final Provider<MixpanelManager> mixpanelManagerProvider;

  public BaseDialogFragment_MembersInjector(Provider<MixpanelManager> mixpanelManagerProvider) {
    this.mixpanelManagerProvider = mixpanelManagerProvider;
  }

  public static MembersInjector<BaseDialogFragment> create(
      Provider<MixpanelManager> mixpanelManagerProvider) {
    return new BaseDialogFragment_MembersInjector(mixpanelManagerProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment instance) {
    injectMixpanelManager(instance, mixpanelManagerProvider.get());
  }

  public static void injectMixpanelManager(BaseDialogFragment instance,
      MixpanelManager mixpanelManager) {
    // Writes the package-private field directly, which is why this class lives in the same
    // package.
    instance.mixpanelManager = mixpanelManager;
  }
}
