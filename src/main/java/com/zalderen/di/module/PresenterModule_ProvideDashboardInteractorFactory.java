/*
 * Bridges a Provider of DashboardInteractor to a Factory of IDashboardInteractor. get() pulls one
 * interactor, sends it with the stored module into the static provide method, and returns the
 * module's result after a null check.
 */
package com.zalderen.di.module;

import com.zalderen.ui.dashboard.DashboardInteractor;
import com.zalderen.ui.dashboard.IDashboardInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes DashboardInteractor as IDashboardInteractor. Nothing is cached here; each get() asks
 * interactorProvider again.
 */
public final class PresenterModule_ProvideDashboardInteractorFactory implements Factory<IDashboardInteractor> {
  private final PresenterModule module;

  private final Provider<DashboardInteractor> interactorProvider;

  public PresenterModule_ProvideDashboardInteractorFactory(PresenterModule module,
      Provider<DashboardInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IDashboardInteractor get() {
    // The provider runs before the module method, and each get() repeats both steps.
    return provideDashboardInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideDashboardInteractorFactory create(PresenterModule module,
      Provider<DashboardInteractor> interactorProvider) {
    return new PresenterModule_ProvideDashboardInteractorFactory(module, interactorProvider);
  }

  public static IDashboardInteractor provideDashboardInteractor(PresenterModule instance,
      DashboardInteractor interactor) {
    // Static, so code holding a DashboardInteractor can use the same module call. If the module
    // returns null, checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDashboardInteractor(interactor));
  }
}
