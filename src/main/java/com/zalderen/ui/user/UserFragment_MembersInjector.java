/*
 * Fills UserFragment's two @Inject fields from Dagger providers. injectMembers takes one value
 * from each provider and assigns userPresenter first, then mixpanelManager. The static inject
 * methods write the package-private fields directly, so they only work from within this package.
 */
package com.zalderen.ui.user;

import com.zalderen.managers.MixpanelManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserFragment_MembersInjector implements MembersInjector<UserFragment> {
  private final Provider<UserPresenter<IUserView, IUserInteractor>> userPresenterProvider;

  private final Provider<MixpanelManager> mixpanelManagerProvider;

  public UserFragment_MembersInjector(
      Provider<UserPresenter<IUserView, IUserInteractor>> userPresenterProvider,
      Provider<MixpanelManager> mixpanelManagerProvider) {
    this.userPresenterProvider = userPresenterProvider;
    this.mixpanelManagerProvider = mixpanelManagerProvider;
  }

  public static MembersInjector<UserFragment> create(
      Provider<UserPresenter<IUserView, IUserInteractor>> userPresenterProvider,
      Provider<MixpanelManager> mixpanelManagerProvider) {
    return new UserFragment_MembersInjector(userPresenterProvider, mixpanelManagerProvider);
  }

  @Override
  public void injectMembers(UserFragment instance) {
    // A new get() runs on every injection; whether it returns the same object depends on the
    // provider's scope.
    injectUserPresenter(instance, userPresenterProvider.get());
    injectMixpanelManager(instance, mixpanelManagerProvider.get());
  }

  public static void injectUserPresenter(UserFragment instance,
      UserPresenter<IUserView, IUserInteractor> userPresenter) {
    instance.userPresenter = userPresenter;
  }

  public static void injectMixpanelManager(UserFragment instance,
      MixpanelManager mixpanelManager) {
    instance.mixpanelManager = mixpanelManager;
  }
}
