/*
 * Turns a SubscriptionDetailsHolderInteractor from interactorProvider into the
 * ISubscriptionDetailsHolderInteractor binding by routing it through
 * PresenterModule.provideSubscriptionDetailsHolderInteractor and rejecting a null result.
 */
package com.zalderen.di.module;

import com.zalderen.ui.subscription.holder.ISubscriptionDetailsHolderInteractor;
import com.zalderen.ui.subscription.holder.SubscriptionDetailsHolderInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes SubscriptionDetailsHolderInteractor as ISubscriptionDetailsHolderInteractor. Nothing is
 * cached here; each get() asks interactorProvider again.
 */
public final class PresenterModule_ProvideSubscriptionDetailsHolderInteractorFactory implements Factory<ISubscriptionDetailsHolderInteractor> {
  /**
   * Module whose provide method maps the holder interactor to its interface; set once in the
   * constructor and never replaced.
   */
  private final PresenterModule module;

  /**
   * Supplies the concrete holder interactor; its own scoping decides whether repeated calls share
   * an instance.
   */
  private final Provider<SubscriptionDetailsHolderInteractor> interactorProvider;

  public PresenterModule_ProvideSubscriptionDetailsHolderInteractorFactory(PresenterModule module,
      Provider<SubscriptionDetailsHolderInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Obtains the dependency first, so a provider failure surfaces before the module runs, then
   * reuses the static null check.
   */
  @Override
  public ISubscriptionDetailsHolderInteractor get() {
    return provideSubscriptionDetailsHolderInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideSubscriptionDetailsHolderInteractorFactory create(PresenterModule module,
      Provider<SubscriptionDetailsHolderInteractor> interactorProvider) {
    return new PresenterModule_ProvideSubscriptionDetailsHolderInteractorFactory(module, interactorProvider);
  }

  /**
   * Static entry needing no factory; checkNotNullFromProvides throws NullPointerException if the
   * module returns null.
   */
  public static ISubscriptionDetailsHolderInteractor provideSubscriptionDetailsHolderInteractor(PresenterModule instance,
      SubscriptionDetailsHolderInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionDetailsHolderInteractor(interactor));
  }
}
