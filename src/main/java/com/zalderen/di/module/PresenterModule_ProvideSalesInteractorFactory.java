/*
 * Turns a SalesInteractor from interactorProvider into the ISalesInteractor binding by routing it
 * through PresenterModule.provideSalesInteractor and rejecting a null result.
 */
package com.zalderen.di.module;

import com.zalderen.ui.sales.ISalesInteractor;
import com.zalderen.ui.sales.SalesInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes SalesInteractor as ISalesInteractor. Nothing is cached here; each get() asks
 * interactorProvider again.
 */
public final class PresenterModule_ProvideSalesInteractorFactory implements Factory<ISalesInteractor> {
  /**
   * Module whose provide method maps SalesInteractor to its interface.
   */
  private final PresenterModule module;

  /**
   * Supplies the SalesInteractor passed to the module.
   */
  private final Provider<SalesInteractor> interactorProvider;

  public PresenterModule_ProvideSalesInteractorFactory(PresenterModule module,
      Provider<SalesInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Obtains the interactor first, then reuses the static method's null check.
   */
  @Override
  public ISalesInteractor get() {
    return provideSalesInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideSalesInteractorFactory create(PresenterModule module,
      Provider<SalesInteractor> interactorProvider) {
    return new PresenterModule_ProvideSalesInteractorFactory(module, interactorProvider);
  }

  /**
   * Static entry needing no factory; checkNotNullFromProvides throws NullPointerException if the
   * module returns null.
   */
  public static ISalesInteractor provideSalesInteractor(PresenterModule instance,
      SalesInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideSalesInteractor(interactor));
  }
}
