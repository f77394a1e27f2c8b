/*
 * Exposes IOrderCompanyInteractor by taking an OrderCompanyInteractor from interactorProvider,
 * converting it with PresenterModule.provideOrderCompanyInteractor, and refusing a null result.
 */
package com.zalderen.di.module;

import com.zalderen.ui.company.order.IOrderCompanyInteractor;
import com.zalderen.ui.company.order.OrderCompanyInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes OrderCompanyInteractor as IOrderCompanyInteractor. Nothing is cached here; each get()
 * asks interactorProvider again.
 */
public final class PresenterModule_ProvideOrderCompanyInteractorFactory implements Factory<IOrderCompanyInteractor> {
  private final PresenterModule module;

  /**
   * Its binding decides whether an OrderCompanyInteractor instance is reused across get() calls.
   */
  private final Provider<OrderCompanyInteractor> interactorProvider;

  public PresenterModule_ProvideOrderCompanyInteractorFactory(PresenterModule module,
      Provider<OrderCompanyInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * The steps run as provider first, module second, null check last. A failure at any step
   * propagates, and nothing is returned.
   */
  @Override
  public IOrderCompanyInteractor get() {
    return provideOrderCompanyInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideOrderCompanyInteractorFactory create(PresenterModule module,
      Provider<OrderCompanyInteractor> interactorProvider) {
    return new PresenterModule_ProvideOrderCompanyInteractorFactory(module, interactorProvider);
  }

  /**
   * Applies the module conversion to a given OrderCompanyInteractor. A null return raises
   * NullPointerException from checkNotNullFromProvides.
   */
  public static IOrderCompanyInteractor provideOrderCompanyInteractor(PresenterModule instance,
      OrderCompanyInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrderCompanyInteractor(interactor));
  }
}
