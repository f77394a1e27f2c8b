/*
 * Binds IOpportunityListInteractor for injection. get() resolves an OpportunityListInteractor from
 * interactorProvider, passes it to PresenterModule.provideOpportunityListInteractor, and returns
 * the result after a non-null check.
 */
package com.zalderen.di.module;

import com.zalderen.ui.company.opportunity.list.IOpportunityListInteractor;
import com.zalderen.ui.company.opportunity.list.OpportunityListInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes OpportunityListInteractor as IOpportunityListInteractor. Nothing is cached here; each
 * get() asks interactorProvider again.
 */
public final class PresenterModule_ProvideOpportunityListInteractorFactory implements Factory<IOpportunityListInteractor> {
  /**
   * Receiver of provideOpportunityListInteractor, stored as given.
   */
  private final PresenterModule module;

  private final Provider<OpportunityListInteractor> interactorProvider;

  public PresenterModule_ProvideOpportunityListInteractorFactory(PresenterModule module,
      Provider<OpportunityListInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Routes through the static method so that the direct and provider-based paths apply one null
   * check. Provider errors propagate before the module runs.
   */
  @Override
  public IOpportunityListInteractor get() {
    return provideOpportunityListInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideOpportunityListInteractorFactory create(PresenterModule module,
      Provider<OpportunityListInteractor> interactorProvider) {
    return new PresenterModule_ProvideOpportunityListInteractorFactory(module, interactorProvider);
  }

  /**
   * Throws NullPointerException when the module returns null. The interactor passed in is not
   * itself checked.
   */
  public static IOpportunityListInteractor provideOpportunityListInteractor(PresenterModule instance,
      OpportunityListInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideOpportunityListInteractor(interactor));
  }
}
