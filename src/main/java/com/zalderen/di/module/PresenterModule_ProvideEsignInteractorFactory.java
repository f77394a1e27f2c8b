/*
 * Turns an EsignInteractor obtained from interactorProvider into the IEsignInteractor binding by
 * calling PresenterModule.provideEsignInteractor and null-checking the return value.
 */
package com.zalderen.di.module;

import com.zalderen.ui.esign.EsignInteractor;
import com.zalderen.ui.esign.IEsignInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes EsignInteractor as IEsignInteractor. Nothing is cached here; each get() asks
 * interactorProvider again.
 */
public final class PresenterModule_ProvideEsignInteractorFactory implements Factory<IEsignInteractor> {
  private final PresenterModule module;

  /**
   * Reuse of the EsignInteractor across get() calls depends on how this provider is scoped, not on
   * this class.
   */
  private final Provider<EsignInteractor> interactorProvider;

  public PresenterModule_ProvideEsignInteractorFactory(PresenterModule module,
      Provider<EsignInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Delegates to the static provideEsignInteractor so that the direct path and the provider-based
   * path share one null check.
   */
  @Override
  public IEsignInteractor get() {
    return provideEsignInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideEsignInteractorFactory create(PresenterModule module,
      Provider<EsignInteractor> interactorProvider) {
    return new PresenterModule_ProvideEsignInteractorFactory(module, interactorProvider);
  }

  public static IEsignInteractor provideEsignInteractor(PresenterModule instance,
      EsignInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideEsignInteractor(interactor));
  }
}
