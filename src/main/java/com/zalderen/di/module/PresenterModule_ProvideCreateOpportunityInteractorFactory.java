/*
 * Provides ICreateOpportunityInteractor by way of a Provider of CreateOpportunityInteractor. get()
 * takes one interactor from the provider and routes it, together with the stored module, through
 * the static provide method, which calls the module and rejects null.
 */
package com.zalderen.di.module;

import com.zalderen.ui.create.opportunity.CreateOpportunityInteractor;
import com.zalderen.ui.create.opportunity.ICreateOpportunityInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes CreateOpportunityInteractor as ICreateOpportunityInteractor. Nothing is cached here;
 * each get() asks interactorProvider again.
 */
public final class PresenterModule_ProvideCreateOpportunityInteractorFactory implements Factory<ICreateOpportunityInteractor> {
  private final PresenterModule module;

  /**
   * Source of the concrete interactor; the factory itself keeps nothing it returns.
   */
  private final Provider<CreateOpportunityInteractor> interactorProvider;

  public PresenterModule_ProvideCreateOpportunityInteractorFactory(PresenterModule module,
      Provider<CreateOpportunityInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ICreateOpportunityInteractor get() {
    return provideCreateOpportunityInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideCreateOpportunityInteractorFactory create(PresenterModule module,
      Provider<CreateOpportunityInteractor> interactorProvider) {
    return new PresenterModule_ProvideCreateOpportunityInteractorFactory(module, interactorProvider);
  }

  public static ICreateOpportunityInteractor provideCreateOpportunityInteractor(PresenterModule instance,
      CreateOpportunityInteractor interactor) {
    // Static entry for callers that already have a CreateOpportunityInteractor. If the module
    // method returns null, checkNotNullFromProvides throws a NullPointerException and nothing is
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideCreateOpportunityInteractor(interactor));
  }
}
