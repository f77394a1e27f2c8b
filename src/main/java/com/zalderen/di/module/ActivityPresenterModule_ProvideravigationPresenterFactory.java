/*
 * Supplies INavigationPresenter<INavigationView, INavigationInteractor> from a NavigationPresenter
 * with the same type arguments. get() pulls that presenter from presenterProvider and passes it to
 * the module method provideravigationPresenter. It then returns the result after a null check. The
 * static create and provideravigationPresenter methods expose these steps without needing an
 * instance.
 */
package com.zalderen.di.module;

import com.zalderen.ui.navigation.INavigationInteractor;
import com.zalderen.ui.navigation.INavigationPresenter;
import com.zalderen.ui.navigation.INavigationView;
import com.zalderen.ui.navigation.NavigationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityPresenterModule_ProvideravigationPresenterFactory implements Factory<INavigationPresenter<INavigationView, INavigationInteractor>> {
  private final ActivityPresenterModule module;

  /**
   * Declared with the same type arguments as the interface supplied, so the module accepts the
   * value directly.
   */
  private final Provider<NavigationPresenter<INavigationView, INavigationInteractor>> presenterProvider;

  public ActivityPresenterModule_ProvideravigationPresenterFactory(
      ActivityPresenterModule module,
      Provider<NavigationPresenter<INavigationView, INavigationInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public INavigationPresenter<INavigationView, INavigationInteractor> get() {
    // No instance is kept here, so each call asks presenterProvider again.
    return provideravigationPresenter(module, presenterProvider.get());
  }

  public static ActivityPresenterModule_ProvideravigationPresenterFactory create(
      ActivityPresenterModule module,
      Provider<NavigationPresenter<INavigationView, INavigationInteractor>> presenterProvider) {
    return new ActivityPresenterModule_ProvideravigationPresenterFactory(module, presenterProvider);
  }

  public static INavigationPresenter<INavigationView, INavigationInteractor> provideravigationPresenter(
      ActivityPresenterModule instance,
      NavigationPresenter<INavigationView, INavigationInteractor> presenter) {
    // The module method is called by its exact name; a null result throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.provideravigationPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
