/*
 * Converts a Provider of DocumentCompanyInteractor into a Factory of IDocumentCompanyInteractor.
 * get() takes one interactor from the provider, hands it with the stored module to
 * provideDocumentCompanInteractor, and that static method returns the module's result after
 * confirming it is non-null.
 */
package com.zalderen.di.module;

import com.zalderen.ui.company.document.documents.DocumentCompanyInteractor;
import com.zalderen.ui.company.document.documents.IDocumentCompanyInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes DocumentCompanyInteractor as IDocumentCompanyInteractor. Nothing is cached here; each
 * get() asks interactorProvider again.
 */
public final class PresenterModule_ProvideDocumentCompanInteractorFactory implements Factory<IDocumentCompanyInteractor> {
  private final PresenterModule module;

  private final Provider<DocumentCompanyInteractor> interactorProvider;

  public PresenterModule_ProvideDocumentCompanInteractorFactory(PresenterModule module,
      Provider<DocumentCompanyInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IDocumentCompanyInteractor get() {
    // The provider is asked first, so any exception while building the interactor leaves get()
    // before the module method runs.
    return provideDocumentCompanInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideDocumentCompanInteractorFactory create(PresenterModule module,
      Provider<DocumentCompanyInteractor> interactorProvider) {
    return new PresenterModule_ProvideDocumentCompanInteractorFactory(module, interactorProvider);
  }

  public static IDocumentCompanyInteractor provideDocumentCompanInteractor(PresenterModule instance,
      DocumentCompanyInteractor interactor) {
    // Static so a caller already holding a DocumentCompanyInteractor can skip the Provider. A null
    // module result makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentCompanInteractor(interactor));
  }
}
