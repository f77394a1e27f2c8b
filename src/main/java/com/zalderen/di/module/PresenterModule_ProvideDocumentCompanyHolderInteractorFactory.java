/*
 * Adapts the concrete DocumentCompanyHolderInteractor into the IDocumentCompanyHolderInteractor
 * binding for Dagger. get() pulls a concrete instance from interactorProvider, hands it to
 * PresenterModule.provideDocumentCompanyHolderInteractor, and returns that method's result after a
 * null check.
 */
package com.zalderen.di.module;

import com.zalderen.ui.company.document.DocumentCompanyHolderInteractor;
import com.zalderen.ui.company.document.IDocumentCompanyHolderInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes DocumentCompanyHolderInteractor as IDocumentCompanyHolderInteractor. Nothing is cached
 * here; each get() asks interactorProvider again.
 */
public final class PresenterModule_ProvideDocumentCompanyHolderInteractorFactory implements Factory<IDocumentCompanyHolderInteractor> {
  /**
   * Holds the module whose provideDocumentCompanyHolderInteractor method does the mapping. It is
   * not null-checked here, so a null module fails only when get() dereferences it.
   */
  private final PresenterModule module;

  private final Provider<DocumentCompanyHolderInteractor> interactorProvider;

  public PresenterModule_ProvideDocumentCompanyHolderInteractorFactory(PresenterModule module,
      Provider<DocumentCompanyHolderInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IDocumentCompanyHolderInteractor get() {
    return provideDocumentCompanyHolderInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideDocumentCompanyHolderInteractorFactory create(PresenterModule module,
      Provider<DocumentCompanyHolderInteractor> interactorProvider) {
    return new PresenterModule_ProvideDocumentCompanyHolderInteractorFactory(module, interactorProvider);
  }

  /**
   * Static entry point that can be used without a factory instance.
   * Preconditions.checkNotNullFromProvides throws NullPointerException if the module method
   * returns null, while a null interactor argument is passed through unchecked.
   */
  public static IDocumentCompanyHolderInteractor provideDocumentCompanyHolderInteractor(PresenterModule instance,
      DocumentCompanyHolderInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentCompanyHolderInteractor(interactor));
  }
}
