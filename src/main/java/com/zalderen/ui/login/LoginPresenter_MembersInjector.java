/*
 * Dagger MembersInjector that assigns the package-private mixpanelManager field of a
 * LoginPresenter; the interactor and CompositeDisposable come through the constructor instead.
 * injectMembers draws a value from the provider on each call. The static injectMixpanelManager is
 * what LoginPresenter_Factory uses after it has built the instance.
 */
package com.zalderen.ui.login;

import com.zalderen.managers.MixpanelManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector<V extends ILoginView, I extends ILoginInteractor>
    implements MembersInjector<LoginPresenter<V, I>> {
  private final Provider<MixpanelManager> mixpanelManagerProvider;

  public LoginPresenter_MembersInjector(Provider<MixpanelManager> mixpanelManagerProvider) {
    this.mixpanelManagerProvider = mixpanelManagerProvider;
  }

  public static <V extends ILoginView, I extends ILoginInteractor> MembersInjector<LoginPresenter<V, I>> create(
      Provider<MixpanelManager> mixpanelManagerProvider) {
    return new LoginPresenter_MembersInjector<V, I>(mixpanelManagerProvider);
  }

  @Override
  public void injectMembers(LoginPresenter<V, I> instance) {
    injectMixpanelManager(instance, mixpanelManagerProvider.get());
  }

  public static <V extends ILoginView, I extends ILoginInteractor> void injectMixpanelManager(
      LoginPresenter<V, I> instance, MixpanelManager mixpanelManager) {
    instance.mixpanelManager = mixpanelManager;
  }
}
