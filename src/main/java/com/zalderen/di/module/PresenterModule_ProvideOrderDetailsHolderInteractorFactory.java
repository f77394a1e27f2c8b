/*
 * Turns an OrderDetailsHolderInteractor from interactorProvider into the
 * IOrderDetailsHolderInteractor binding by passing it through
 * PresenterModule.provideOrderDetailsHolderInteractor. The result is checked for null before it is
 * returned.
 */
package com.zalderen.di.module;

import com.zalderen.ui.order.holder.IOrderDetailsHolderInteractor;
import com.zalderen.ui.order.holder.OrderDetailsHolderInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes OrderDetailsHolderInteractor as IOrderDetailsHolderInteractor. Nothing is cached here;
 * each get() asks interactorProvider again.
 */
public final class PresenterModule_ProvideOrderDetailsHolderInteractorFactory implements Factory<IOrderDetailsHolderInteractor> {
  /**
   * Module whose provide method does the conversion; it is fixed when the factory is built.
   */
  private final PresenterModule module;

  /**
   * Supplies the concrete interactor that get() hands to the module.
   */
  private final Provider<OrderDetailsHolderInteractor> interactorProvider;

  public PresenterModule_ProvideOrderDetailsHolderInteractorFactory(PresenterModule module,
      Provider<OrderDetailsHolderInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Resolves the dependency before delegating, so a failure in interactorProvider surfaces before
   * the module is called.
   */
  @Override
  public IOrderDetailsHolderInteractor get() {
    return provideOrderDetailsHolderInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideOrderDetailsHolderInteractorFactory create(PresenterModule module,
      Provider<OrderDetailsHolderInteractor> interactorProvider) {
    return new PresenterModule_ProvideOrderDetailsHolderInteractorFactory(module, interactorProvider);
  }

  /**
   * Static so it can run without a factory instance; checkNotNullFromProvides throws
   * NullPointerException when the module returns null.
   */
  public static IOrderDetailsHolderInteractor provideOrderDetailsHolderInteractor(PresenterModule instance,
      OrderDetailsHolderInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrderDetailsHolderInteractor(interactor));
  }
}
