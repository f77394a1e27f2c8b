/*
 * Supplies IAgreementHolderInteractor by taking an AgreementHolderInteractor from
 * interactorProvider and handing it to PresenterModule.provideAgreementInteractor. The static
 * provideAgreementInteractor holds the whole step, so get() and callers without a factory instance
 * behave the same.
 */
package com.zalderen.di.module;

import com.zalderen.ui.agreements.holder.AgreementHolderInteractor;
import com.zalderen.ui.agreements.holder.IAgreementHolderInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes AgreementHolderInteractor as IAgreementHolderInteractor. Nothing is cached here; each
 * get() asks interactorProvider again.
 */
public final class PresenterModule_ProvideAgreementInteractorFactory implements Factory<IAgreementHolderInteractor> {
  private final PresenterModule module;

  private final Provider<AgreementHolderInteractor> interactorProvider;

  public PresenterModule_ProvideAgreementInteractorFactory(PresenterModule module,
      Provider<AgreementHolderInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IAgreementHolderInteractor get() {
    // interactorProvider.get() runs before the module method, so the module only ever sees an
    // already built interactor.
    return provideAgreementInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideAgreementInteractorFactory create(PresenterModule module,
      Provider<AgreementHolderInteractor> interactorProvider) {
    return new PresenterModule_ProvideAgreementInteractorFactory(module, interactorProvider);
  }

  public static IAgreementHolderInteractor provideAgreementInteractor(PresenterModule instance,
      AgreementHolderInteractor interactor) {
    // A null from the module method ends in NullPointerException here rather than an empty
    // binding.
    return Preconditions.checkNotNullFromProvides(instance.provideAgreementInteractor(interactor));
  }
}
