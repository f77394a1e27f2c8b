/*
 * Makes IOpportunityCompanyInteractor injectable. get() takes an OpportunityCompanyInteractor from
 * interactorProvider, runs it through PresenterModule.provideOpportunityCompanyInteractor, and
 * returns the result only if it is not null.
 */
package com.zalderen.di.module;

import com.zalderen.ui.company.opportunity.holder.IOpportunityCompanyInteractor;
import com.zalderen.ui.company.opportunity.holder.OpportunityCompanyInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes OpportunityCompanyInteractor as IOpportunityCompanyInteractor. Nothing is cached here;
 * each get() asks interactorProvider again.
 */
public final class PresenterModule_ProvideOpportunityCompanyInteractorFactory implements Factory<IOpportunityCompanyInteractor> {
  /**
   * Instance the provide method is invoked on. It is accepted without a check, so a null here
   * throws NullPointerException inside get().
   */
  private final PresenterModule module;

  private final Provider<OpportunityCompanyInteractor> interactorProvider;

  public PresenterModule_ProvideOpportunityCompanyInteractorFactory(PresenterModule module,
      Provider<OpportunityCompanyInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Resolving the provider before the module call means a construction failure of the concrete
   * interactor propagates first, and the module is never reached.
   */
  @Override
  public IOpportunityCompanyInteractor get() {
    return provideOpportunityCompanyInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideOpportunityCompanyInteractorFactory create(PresenterModule module,
      Provider<OpportunityCompanyInteractor> interactorProvider) {
    return new PresenterModule_ProvideOpportunityCompanyInteractorFactory(module, interactorProvider);
  }

  /**
   * Returns the module's value typed as IOpportunityCompanyInteractor, or throws
   * NullPointerException if that value is null.
   */
  public static IOpportunityCompanyInteractor provideOpportunityCompanyInteractor(PresenterModule instance,
      OpportunityCompanyInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideOpportunityCompanyInteractor(interactor));
  }
}
