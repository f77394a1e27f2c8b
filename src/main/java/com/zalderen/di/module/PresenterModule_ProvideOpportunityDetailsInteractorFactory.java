/*
 * Supplies IOpportunityDetailsInteractor by converting an OpportunityDetailsInteractor from
 * interactorProvider through PresenterModule.provideOpportunityDetailsInteractor and rejecting a
 * null result.
 */
package com.zalderen.di.module;

import com.zalderen.ui.opportunities.details.IOpportunityDetailsInteractor;
import com.zalderen.ui.opportunities.details.OpportunityDetailsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes OpportunityDetailsInteractor as IOpportunityDetailsInteractor. Nothing is cached here;
 * each get() asks interactorProvider again.
 */
public final class PresenterModule_ProvideOpportunityDetailsInteractorFactory implements Factory<IOpportunityDetailsInteractor> {
  private final PresenterModule module;

  /**
   * This provider's binding decides whether the same OpportunityDetailsInteractor comes back from
   * one get() to the next.
   */
  private final Provider<OpportunityDetailsInteractor> interactorProvider;

  public PresenterModule_ProvideOpportunityDetailsInteractorFactory(PresenterModule module,
      Provider<OpportunityDetailsInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IOpportunityDetailsInteractor get() {
    return provideOpportunityDetailsInteractor(module, interactorProvider.get());
  }

  /**
   * Equivalent to the constructor. Neither checks its arguments, so a null fails only later,
   * inside get().
   */
  public static PresenterModule_ProvideOpportunityDetailsInteractorFactory create(PresenterModule module,
      Provider<OpportunityDetailsInteractor> interactorProvider) {
    return new PresenterModule_ProvideOpportunityDetailsInteractorFactory(module, interactorProvider);
  }

  /**
   * Can be used directly with an interactor the caller already has. checkNotNullFromProvides
   * throws NullPointerException on a null module result.
   */
  public static IOpportunityDetailsInteractor provideOpportunityDetailsInteractor(PresenterModule instance,
      OpportunityDetailsInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideOpportunityDetailsInteractor(interactor));
  }
}
