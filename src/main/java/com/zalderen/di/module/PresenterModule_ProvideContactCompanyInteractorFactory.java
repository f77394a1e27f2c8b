/*
 * Converts a Provider of ContactCompanyInteractor into a Factory of IContactCompanyInteractor.
 * Every get() takes an interactor from the provider and routes it, with the stored module, through
 * the static provide method that null-checks the module's result.
 */
package com.zalderen.di.module;

import com.zalderen.ui.company.contact.ContactCompanyInteractor;
import com.zalderen.ui.company.contact.IContactCompanyInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes ContactCompanyInteractor as IContactCompanyInteractor. Nothing is cached here; each
 * get() asks interactorProvider again.
 */
public final class PresenterModule_ProvideContactCompanyInteractorFactory implements Factory<IContactCompanyInteractor> {
  private final PresenterModule module;

  /**
   * The concrete interactor source, asked once per get() before the module method runs.
   */
  private final Provider<ContactCompanyInteractor> interactorProvider;

  public PresenterModule_ProvideContactCompanyInteractorFactory(PresenterModule module,
      Provider<ContactCompanyInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IContactCompanyInteractor get() {
    return provideContactCompanyInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideContactCompanyInteractorFactory create(PresenterModule module,
      Provider<ContactCompanyInteractor> interactorProvider) {
    return new PresenterModule_ProvideContactCompanyInteractorFactory(module, interactorProvider);
  }

  public static IContactCompanyInteractor provideContactCompanyInteractor(PresenterModule instance,
      ContactCompanyInteractor interactor) {
    // A null from provideContactCompanyInteractor causes checkNotNullFromProvides to throw a
    // NullPointerException, so callers of get() never see null.
    return Preconditions.checkNotNullFromProvides(instance.provideContactCompanyInteractor(interactor));
  }
}
