/*
 * Turns an OrderRowDetailsInteractor from interactorProvider into the IOrderRowDetailsInteractor
 * binding by routing it through PresenterModule.provideOrderRowDetailsInteractor and rejecting a
 * null result.
 */
package com.zalderen.di.module;

import com.zalderen.ui.create.order.IOrderRowDetailsInteractor;
import com.zalderen.ui.create.order.OrderRowDetailsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes OrderRowDetailsInteractor as IOrderRowDetailsInteractor. Nothing is cached here; each
 * get() asks interactorProvider again.
 */
public final class PresenterModule_ProvideOrderRowDetailsInteractorFactory implements Factory<IOrderRowDetailsInteractor> {
  /**
   * Module whose provide method maps the concrete interactor to its interface type.
   */
  private final PresenterModule module;

  /**
   * Supplies the concrete interactor; its own scoping decides whether repeated calls share an
   * instance.
   */
  private final Provider<OrderRowDetailsInteractor> interactorProvider;

  public PresenterModule_ProvideOrderRowDetailsInteractorFactory(PresenterModule module,
      Provider<OrderRowDetailsInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Pulls the interactor from the provider, then delegates to the static method below.
   */
  @Override
  public IOrderRowDetailsInteractor get() {
    return provideOrderRowDetailsInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideOrderRowDetailsInteractorFactory create(PresenterModule module,
      Provider<OrderRowDetailsInteractor> interactorProvider) {
    return new PresenterModule_ProvideOrderRowDetailsInteractorFactory(module, interactorProvider);
  }

  /**
   * Works without a factory instance; checkNotNullFromProvides throws NullPointerException when
   * the module returns null, so null never reaches a caller.
   */
  public static IOrderRowDetailsInteractor provideOrderRowDetailsInteractor(PresenterModule instance,
      OrderRowDetailsInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrderRowDetailsInteractor(interactor));
  }
}
