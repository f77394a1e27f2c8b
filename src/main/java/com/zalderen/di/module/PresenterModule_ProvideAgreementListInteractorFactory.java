/*
 * Supplies IAgreementListInteractor: get() takes an AgreementListInteractor from
 * interactorProvider and runs it through PresenterModule.provideAgreementListInteractor. The
 * static method carries the whole step, so code holding the module and interactor can call it
 * directly, with the same result as get().
 */
package com.zalderen.di.module;

import com.zalderen.ui.agreements.list.AgreementListInteractor;
import com.zalderen.ui.agreements.list.IAgreementListInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes AgreementListInteractor as IAgreementListInteractor. Nothing is cached here; each get()
 * asks interactorProvider again.
 */
public final class PresenterModule_ProvideAgreementListInteractorFactory implements Factory<IAgreementListInteractor> {
  private final PresenterModule module;

  private final Provider<AgreementListInteractor> interactorProvider;

  public PresenterModule_ProvideAgreementListInteractorFactory(PresenterModule module,
      Provider<AgreementListInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IAgreementListInteractor get() {
    // The provider is asked first; the module method receives its result as its only argument.
    return provideAgreementListInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideAgreementListInteractorFactory create(PresenterModule module,
      Provider<AgreementListInteractor> interactorProvider) {
    return new PresenterModule_ProvideAgreementListInteractorFactory(module, interactorProvider);
  }

  public static IAgreementListInteractor provideAgreementListInteractor(PresenterModule instance,
      AgreementListInteractor interactor) {
    // The binding is not @Nullable, so a null from the module method throws NullPointerException
    // through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideAgreementListInteractor(interactor));
  }
}
