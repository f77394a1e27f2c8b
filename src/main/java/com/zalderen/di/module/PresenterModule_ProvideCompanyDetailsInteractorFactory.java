/*
 * Maps a Provider of CompanyDetailsInteractor onto a Factory of ICompanyDetailsInteractor. On
 * get(), one interactor comes from the provider, goes with the held module into the static provide
 * method, and its module result is null-checked before return.
 */
package com.zalderen.di.module;

import com.zalderen.ui.company.details.CompanyDetailsInteractor;
import com.zalderen.ui.company.details.ICompanyDetailsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes CompanyDetailsInteractor as ICompanyDetailsInteractor. Nothing is cached here; each
 * get() asks interactorProvider again.
 */
public final class PresenterModule_ProvideCompanyDetailsInteractorFactory implements Factory<ICompanyDetailsInteractor> {
  /**
   * Module whose provideCompanyDetailsInteractor chooses the returned object; it is kept for the
   * factory's lifetime.
   */
  private final PresenterModule module;

  private final Provider<CompanyDetailsInteractor> interactorProvider;

  public PresenterModule_ProvideCompanyDetailsInteractorFactory(PresenterModule module,
      Provider<CompanyDetailsInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ICompanyDetailsInteractor get() {
    return provideCompanyDetailsInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideCompanyDetailsInteractorFactory create(PresenterModule module,
      Provider<CompanyDetailsInteractor> interactorProvider) {
    return new PresenterModule_ProvideCompanyDetailsInteractorFactory(module, interactorProvider);
  }

  public static ICompanyDetailsInteractor provideCompanyDetailsInteractor(PresenterModule instance,
      CompanyDetailsInteractor interactor) {
    // If the module hands back null, checkNotNullFromProvides throws a NullPointerException rather
    // than letting null reach the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideCompanyDetailsInteractor(interactor));
  }
}
