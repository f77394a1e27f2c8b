/*
 * Turns a Provider of CreateOrderInteractor into a Factory of ICreateOrderInteractor. Each get()
 * pulls an interactor and passes it, with the stored module, to the static provide method, which
 * returns the module's result once it is non-null.
 */
package com.zalderen.di.module;

import com.zalderen.ui.create.order.CreateOrderInteractor;
import com.zalderen.ui.create.order.ICreateOrderInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes CreateOrderInteractor as ICreateOrderInteractor. Nothing is cached here; each get() asks
 * interactorProvider again.
 */
public final class PresenterModule_ProvideCreateOrderInteractorFactory implements Factory<ICreateOrderInteractor> {
  private final PresenterModule module;

  private final Provider<CreateOrderInteractor> interactorProvider;

  public PresenterModule_ProvideCreateOrderInteractorFactory(PresenterModule module,
      Provider<CreateOrderInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ICreateOrderInteractor get() {
    // The provider is consulted first, so a failure building the order interactor stops get()
    // before the module is called.
    return provideCreateOrderInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideCreateOrderInteractorFactory create(PresenterModule module,
      Provider<CreateOrderInteractor> interactorProvider) {
    return new PresenterModule_ProvideCreateOrderInteractorFactory(module, interactorProvider);
  }

  public static ICreateOrderInteractor provideCreateOrderInteractor(PresenterModule instance,
      CreateOrderInteractor interactor) {
    // A null return from provideCreateOrderInteractor makes checkNotNullFromProvides throw a
    // NullPointerException rather than pass null on.
    return Preconditions.checkNotNullFromProvides(instance.provideCreateOrderInteractor(interactor));
  }
}
