/*
 * Produces IOpportunitiesDetailsHolderInteractor from an OpportunityDetailsHolderInteractor. get()
 * fetches the concrete instance from interactorProvider, hands it to
 * PresenterModule.provideOpportunitiesDetailsHolderInteractor, and returns the result once it is
 * confirmed non-null.
 */
package com.zalderen.di.module;

import com.zalderen.ui.opportunities.holder.IOpportunitiesDetailsHolderInteractor;
import com.zalderen.ui.opportunities.holder.OpportunityDetailsHolderInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes OpportunityDetailsHolderInteractor as IOpportunitiesDetailsHolderInteractor. Nothing is
 * cached here; each get() asks interactorProvider again.
 */
public final class PresenterModule_ProvideOpportunitiesDetailsHolderInteractorFactory implements Factory<IOpportunitiesDetailsHolderInteractor> {
  /**
   * Receiver of the provide call. A null value is noticed only when get() dereferences it.
   */
  private final PresenterModule module;

  /**
   * Reuse of the returned object across get() calls depends on this provider's binding.
   */
  private final Provider<OpportunityDetailsHolderInteractor> interactorProvider;

  public PresenterModule_ProvideOpportunitiesDetailsHolderInteractorFactory(PresenterModule module,
      Provider<OpportunityDetailsHolderInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IOpportunitiesDetailsHolderInteractor get() {
    return provideOpportunitiesDetailsHolderInteractor(module, interactorProvider.get());
  }

  /**
   * Stores both arguments exactly as the constructor does, without validation.
   */
  public static PresenterModule_ProvideOpportunitiesDetailsHolderInteractorFactory create(PresenterModule module,
      Provider<OpportunityDetailsHolderInteractor> interactorProvider) {
    return new PresenterModule_ProvideOpportunitiesDetailsHolderInteractorFactory(module, interactorProvider);
  }

  /**
   * A null return from the module becomes a NullPointerException through checkNotNullFromProvides.
   * The interactor argument is forwarded unchecked.
   */
  public static IOpportunitiesDetailsHolderInteractor provideOpportunitiesDetailsHolderInteractor(PresenterModule instance,
      OpportunityDetailsHolderInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideOpportunitiesDetailsHolderInteractor(interactor));
  }
}
