/*
 * Turns a SelectTaskInteractor from interactorProvider into the ISelectTaskInteractor binding by
 * routing it through PresenterModule.provideSelectTaskInteractor and rejecting a null result.
 */
package com.zalderen.di.module;

import com.zalderen.ui.tasks.select.ISelectTaskInteractor;
import com.zalderen.ui.tasks.select.SelectTaskInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes SelectTaskInteractor as ISelectTaskInteractor. Nothing is cached here; each get() asks
 * interactorProvider again.
 */
public final class PresenterModule_ProvideSelectTaskInteractorFactory implements Factory<ISelectTaskInteractor> {
  /**
   * Module whose provide method maps SelectTaskInteractor to its interface; assigned once.
   */
  private final PresenterModule module;

  /**
   * Supplies the SelectTaskInteractor passed to the module.
   */
  private final Provider<SelectTaskInteractor> interactorProvider;

  public PresenterModule_ProvideSelectTaskInteractorFactory(PresenterModule module,
      Provider<SelectTaskInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Pulls the interactor first, then delegates so there is a single null check.
   */
  @Override
  public ISelectTaskInteractor get() {
    return provideSelectTaskInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideSelectTaskInteractorFactory create(PresenterModule module,
      Provider<SelectTaskInteractor> interactorProvider) {
    return new PresenterModule_ProvideSelectTaskInteractorFactory(module, interactorProvider);
  }

  /**
   * Static so it runs without a factory; checkNotNullFromProvides throws NullPointerException if
   * the module hands back null.
   */
  public static ISelectTaskInteractor provideSelectTaskInteractor(PresenterModule instance,
      SelectTaskInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideSelectTaskInteractor(interactor));
  }
}
