/*
 * Provides INavigationInteractor by pulling a NavigationInteractor from interactorProvider and
 * passing it through the module method provideavigationInteractor. get() chains the two steps, and
 * a null check guards the result. The static create and provideavigationInteractor methods expose
 * the same steps without needing an instance.
 */
package com.zalderen.di.module;

import com.zalderen.ui.navigation.INavigationInteractor;
import com.zalderen.ui.navigation.NavigationInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityPresenterModule_ProvideavigationInteractorFactory implements Factory<INavigationInteractor> {
  private final ActivityPresenterModule module;

  private final Provider<NavigationInteractor> interactorProvider;

  public ActivityPresenterModule_ProvideavigationInteractorFactory(
      ActivityPresenterModule module, Provider<NavigationInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public INavigationInteractor get() {
    // Each call asks interactorProvider anew, since this class keeps no instance of its own.
    return provideavigationInteractor(module, interactorProvider.get());
  }

  public static ActivityPresenterModule_ProvideavigationInteractorFactory create(
      ActivityPresenterModule module, Provider<NavigationInteractor> interactorProvider) {
    return new ActivityPresenterModule_ProvideavigationInteractorFactory(module, interactorProvider);
  }

  public static INavigationInteractor provideavigationInteractor(ActivityPresenterModule instance,
      NavigationInteractor interactor) {
    // The call uses the module's method name exactly as spelled; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideavigationInteractor(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
