/*
 * Supplies IEsignCompanyInteractor to Dagger by routing a concrete EsignCompanyInteractor through
 * PresenterModule.provideEsignCompanyInteractor and rejecting a null result before returning it.
 */
package com.zalderen.di.module;

import com.zalderen.ui.company.document.esigns.EsignCompanyInteractor;
import com.zalderen.ui.company.document.esigns.IEsignCompanyInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes EsignCompanyInteractor as IEsignCompanyInteractor. Nothing is cached here; each get()
 * asks interactorProvider again.
 */
public final class PresenterModule_ProvideEsignCompanyInteractorFactory implements Factory<IEsignCompanyInteractor> {
  private final PresenterModule module;

  /**
   * Source of the concrete EsignCompanyInteractor. Whether repeated get() calls share one instance
   * depends entirely on how this provider is bound.
   */
  private final Provider<EsignCompanyInteractor> interactorProvider;

  public PresenterModule_ProvideEsignCompanyInteractorFactory(PresenterModule module,
      Provider<EsignCompanyInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * The provider is resolved first, so a failure while building EsignCompanyInteractor surfaces
   * before the module method is reached. A null from the module then fails the check in the static
   * method.
   */
  @Override
  public IEsignCompanyInteractor get() {
    return provideEsignCompanyInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideEsignCompanyInteractorFactory create(PresenterModule module,
      Provider<EsignCompanyInteractor> interactorProvider) {
    return new PresenterModule_ProvideEsignCompanyInteractorFactory(module, interactorProvider);
  }

  public static IEsignCompanyInteractor provideEsignCompanyInteractor(PresenterModule instance,
      EsignCompanyInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideEsignCompanyInteractor(interactor));
  }
}
