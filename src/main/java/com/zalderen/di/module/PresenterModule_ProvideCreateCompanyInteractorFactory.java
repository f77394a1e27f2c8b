/*
 * Adapts a Provider of CreateCompanyInteractor into a Factory of ICreateCompanyInteractor. On
 * get(), one provided interactor and the stored module go to the static provide method, which
 * returns the module's result only if it is non-null.
 */
package com.zalderen.di.module;

import com.zalderen.ui.create.company.CreateCompanyInteractor;
import com.zalderen.ui.create.company.ICreateCompanyInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes CreateCompanyInteractor as ICreateCompanyInteractor. Nothing is cached here; each get()
 * asks interactorProvider again.
 */
public final class PresenterModule_ProvideCreateCompanyInteractorFactory implements Factory<ICreateCompanyInteractor> {
  /**
   * The module whose provideCreateCompanyInteractor picks the ICreateCompanyInteractor returned by
   * each get().
   */
  private final PresenterModule module;

  private final Provider<CreateCompanyInteractor> interactorProvider;

  public PresenterModule_ProvideCreateCompanyInteractorFactory(PresenterModule module,
      Provider<CreateCompanyInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ICreateCompanyInteractor get() {
    return provideCreateCompanyInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideCreateCompanyInteractorFactory create(PresenterModule module,
      Provider<CreateCompanyInteractor> interactorProvider) {
    return new PresenterModule_ProvideCreateCompanyInteractorFactory(module, interactorProvider);
  }

  public static ICreateCompanyInteractor provideCreateCompanyInteractor(PresenterModule instance,
      CreateCompanyInteractor interactor) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so get() cannot return null.
    return Preconditions.checkNotNullFromProvides(instance.provideCreateCompanyInteractor(interactor));
  }
}
