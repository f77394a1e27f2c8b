/*
 * Binds IEsignDetailsInteractor for Dagger. get() fetches an EsignDetailsInteractor, passes it to
 * PresenterModule.provideEsignDetailsInteractor, and returns the non-null result typed as the
 * interface.
 */
package com.zalderen.di.module;

import com.zalderen.ui.esign.details.EsignDetailsInteractor;
import com.zalderen.ui.esign.details.IEsignDetailsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes EsignDetailsInteractor as IEsignDetailsInteractor. Nothing is cached here; each get()
 * asks interactorProvider again.
 */
public final class PresenterModule_ProvideEsignDetailsInteractorFactory implements Factory<IEsignDetailsInteractor> {
  /**
   * Held only so that provideEsignDetailsInteractor can be invoked on it.
   */
  private final PresenterModule module;

  private final Provider<EsignDetailsInteractor> interactorProvider;

  public PresenterModule_ProvideEsignDetailsInteractorFactory(PresenterModule module,
      Provider<EsignDetailsInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IEsignDetailsInteractor get() {
    return provideEsignDetailsInteractor(module, interactorProvider.get());
  }

  /**
   * Static factory equivalent to the constructor. Neither one validates its arguments, so null
   * values fail only later, inside get().
   */
  public static PresenterModule_ProvideEsignDetailsInteractorFactory create(PresenterModule module,
      Provider<EsignDetailsInteractor> interactorProvider) {
    return new PresenterModule_ProvideEsignDetailsInteractorFactory(module, interactorProvider);
  }

  /**
   * Can be called directly with an existing interactor. It throws NullPointerException from
   * Preconditions.checkNotNullFromProvides when the module returns null.
   */
  public static IEsignDetailsInteractor provideEsignDetailsInteractor(PresenterModule instance,
      EsignDetailsInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideEsignDetailsInteractor(interactor));
  }
}
