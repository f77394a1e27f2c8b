/*
 * Exposes the ILeadsPagerInteractor binding by feeding a LeadsPagerInteractor from
 * interactorProvider into PresenterModule.provideLeadsPageInteractor and returning that method's
 * non-null result.
 */
package com.zalderen.di.module;

import com.zalderen.ui.leads.leads_pager.ILeadsPagerInteractor;
import com.zalderen.ui.leads.leads_pager.LeadsPagerInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes LeadsPagerInteractor as ILeadsPagerInteractor. Nothing is cached here; each get() asks
 * interactorProvider again.
 */
public final class PresenterModule_ProvideLeadsPageInteractorFactory implements Factory<ILeadsPagerInteractor> {
  /**
   * Instance on which provideLeadsPageInteractor is invoked. A null here surfaces as
   * NullPointerException inside get().
   */
  private final PresenterModule module;

  private final Provider<LeadsPagerInteractor> interactorProvider;

  public PresenterModule_ProvideLeadsPageInteractorFactory(PresenterModule module,
      Provider<LeadsPagerInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Goes through the static method so that both entry points apply the same null check.
   */
  @Override
  public ILeadsPagerInteractor get() {
    return provideLeadsPageInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideLeadsPageInteractorFactory create(PresenterModule module,
      Provider<LeadsPagerInteractor> interactorProvider) {
    return new PresenterModule_ProvideLeadsPageInteractorFactory(module, interactorProvider);
  }

  /**
   * Rejects a null return from the module with NullPointerException via checkNotNullFromProvides.
   */
  public static ILeadsPagerInteractor provideLeadsPageInteractor(PresenterModule instance,
      LeadsPagerInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideLeadsPageInteractor(interactor));
  }
}
