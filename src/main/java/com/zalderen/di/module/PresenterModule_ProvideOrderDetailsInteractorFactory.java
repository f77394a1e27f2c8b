/*
 * Turns an OrderDetailsInteractor from interactorProvider into the IOrderDetailsInteractor binding
 * by routing it through PresenterModule.provideOrderDetailsInteractor and rejecting a null result.
 */
package com.zalderen.di.module;

import com.zalderen.ui.order.details.IOrderDetailsInteractor;
import com.zalderen.ui.order.details.OrderDetailsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes OrderDetailsInteractor as IOrderDetailsInteractor. Nothing is cached here; each get()
 * asks interactorProvider again.
 */
public final class PresenterModule_ProvideOrderDetailsInteractorFactory implements Factory<IOrderDetailsInteractor> {
  /**
   * Module holding the provide method; set once in the constructor and never replaced.
   */
  private final PresenterModule module;

  /**
   * Source of the concrete interactor passed to the module on every get().
   */
  private final Provider<OrderDetailsInteractor> interactorProvider;

  public PresenterModule_ProvideOrderDetailsInteractorFactory(PresenterModule module,
      Provider<OrderDetailsInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Obtains the interactor first, then reuses the static method so both entry points share one
   * null check.
   */
  @Override
  public IOrderDetailsInteractor get() {
    return provideOrderDetailsInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideOrderDetailsInteractorFactory create(PresenterModule module,
      Provider<OrderDetailsInteractor> interactorProvider) {
    return new PresenterModule_ProvideOrderDetailsInteractorFactory(module, interactorProvider);
  }

  /**
   * Callable without a factory; checkNotNullFromProvides throws NullPointerException if the module
   * hands back null.
   */
  public static IOrderDetailsInteractor provideOrderDetailsInteractor(PresenterModule instance,
      OrderDetailsInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrderDetailsInteractor(interactor));
  }
}
