/*
 * Turns a SubscriptionDetailsInteractor from interactorProvider into the
 * ISubscriptionDetailsInteractor binding by routing it through
 * PresenterModule.provideSubscriptionDetailsInteractor and rejecting a null result.
 */
package com.zalderen.di.module;

import com.zalderen.ui.subscription.details.ISubscriptionDetailsInteractor;
import com.zalderen.ui.subscription.details.SubscriptionDetailsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes SubscriptionDetailsInteractor as ISubscriptionDetailsInteractor. Nothing is cached here;
 * each get() asks interactorProvider again.
 */
public final class PresenterModule_ProvideSubscriptionDetailsInteractorFactory implements Factory<ISubscriptionDetailsInteractor> {
  /**
   * Module that performs the conversion; assigned once when the factory is built.
   */
  private final PresenterModule module;

  /**
   * Source of the concrete details interactor that each get() hands to the module.
   */
  private final Provider<SubscriptionDetailsInteractor> interactorProvider;

  public PresenterModule_ProvideSubscriptionDetailsInteractorFactory(PresenterModule module,
      Provider<SubscriptionDetailsInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Resolves the interactor before delegating, so both entry points share one null check.
   */
  @Override
  public ISubscriptionDetailsInteractor get() {
    return provideSubscriptionDetailsInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideSubscriptionDetailsInteractorFactory create(PresenterModule module,
      Provider<SubscriptionDetailsInteractor> interactorProvider) {
    return new PresenterModule_ProvideSubscriptionDetailsInteractorFactory(module, interactorProvider);
  }

  /**
   * Usable without a factory instance; checkNotNullFromProvides throws NullPointerException when
   * the module returns null.
   */
  public static ISubscriptionDetailsInteractor provideSubscriptionDetailsInteractor(PresenterModule instance,
      SubscriptionDetailsInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionDetailsInteractor(interactor));
  }
}
