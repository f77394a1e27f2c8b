/*
 * Fills the injected fields of an existing MainActivity. injectMembers first sets the base
 * activity's MixpanelManager through BaseActivity_MembersInjector. It then sets the main
 * presenter, the navigation presenter and MainActivity's own MixpanelManager field. The two
 * MixpanelManager providers are separate, so the base-class and subclass fields may hold different
 * objects, depending on the bindings. Each static inject method writes one field and can be called
 * on its own.
 */
package com.zalderen.ui.main;

import com.zalderen.managers.MixpanelManager;
import com.zalderen.ui.base.BaseActivity_MembersInjector;
import com.zalderen.ui.navigation.INavigationInteractor;
import com.zalderen.ui.navigation.INavigationView;
import com.zalderen.ui.navigation.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Feeds the field declared on the base activity class and is kept apart from
   * mixpanelManagerProvider.
   */
  private final Provider<MixpanelManager> baseMixpanelManagerProvider;

  private final Provider<MainActivityPresenter<IMainActivityView, IMainActivityInteractor>> mainActivityPresenterProvider;

  private final Provider<NavigationPresenter<INavigationView, INavigationInteractor>> navigationPresenterProvider;

  private final Provider<MixpanelManager> mixpanelManagerProvider;

  public MainActivity_MembersInjector(Provider<MixpanelManager> baseMixpanelManagerProvider,
      Provider<MainActivityPresenter<IMainActivityView, IMainActivityInteractor>> mainActivityPresenterProvider,
      Provider<NavigationPresenter<INavigationView, INavigationInteractor>> navigationPresenterProvider,
      Provider<MixpanelManager> mixpanelManagerProvider) {
    this.baseMixpanelManagerProvider = baseMixpanelManagerProvider;
    this.mainActivityPresenterProvider = mainActivityPresenterProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.mixpanelManagerProvider = mixpanelManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MixpanelManager> baseMixpanelManagerProvider,
      Provider<MainActivityPresenter<IMainActivityView, IMainActivityInteractor>> mainActivityPresenterProvider,
      Provider<NavigationPresenter<INavigationView, INavigationInteractor>> navigationPresenterProvider,
      Provider<MixpanelManager> mixpanelManagerProvider) {
    return new MainActivity_MembersInjector(baseMixpanelManagerProvider, mainActivityPresenterProvider, navigationPresenterProvider, mixpanelManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Base-class fields are set before this class's own fields.
    BaseActivity_MembersInjector.injectMixpanelManager(instance, baseMixpanelManagerProvider.get());
    injectMainActivityPresenter(instance, mainActivityPresenterProvider.get());
    injectNavigationPresenter(instance, navigationPresenterProvider.get());
    injectMixpanelManager(instance, mixpanelManagerProvider.get());
  }

  public static void injectMainActivityPresenter(MainActivity instance,
      MainActivityPresenter<IMainActivityView, IMainActivityInteractor> mainActivityPresenter) {
    // The presenter's type arguments are fixed to the interface types here, so the activity holds
    // a MainActivityPresenter<IMainActivityView, IMainActivityInteractor>.
    instance.mainActivityPresenter = mainActivityPresenter;
  }

  public static void injectNavigationPresenter(MainActivity instance,
      NavigationPresenter<INavigationView, INavigationInteractor> navigationPresenter) {
    instance.navigationPresenter = navigationPresenter;
  }

  public static void injectMixpanelManager(MainActivity instance,
      MixpanelManager mixpanelManager) {
    // Sets the subclass's own field. The base-class field of the same type is written separately
    // at the start of injectMembers.
    instance.mixpanelManager = mixpanelManager;
  }
}
