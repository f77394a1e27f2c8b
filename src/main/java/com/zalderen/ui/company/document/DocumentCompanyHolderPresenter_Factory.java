/*
 * Dagger factory for the generic presenter. Every get call takes a new interactor and
 * CompositeDisposable from the providers and builds a new presenter from them. V appears only in
 * the types and plays no part in construction.
 */
package com.zalderen.ui.company.document;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DocumentCompanyHolderPresenter_Factory<V extends IDocumentCompanyHolderView, I extends IDocumentCompanyHolderInteractor> implements Factory<DocumentCompanyHolderPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public DocumentCompanyHolderPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public DocumentCompanyHolderPresenter<V, I> get() {
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * Type parameters are chosen by the caller, so one factory type serves any matching view and
   * interactor pair.
   */
  public static <V extends IDocumentCompanyHolderView, I extends IDocumentCompanyHolderInteractor> DocumentCompanyHolderPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new DocumentCompanyHolderPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends IDocumentCompanyHolderView, I extends IDocumentCompanyHolderInteractor> DocumentCompanyHolderPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new DocumentCompanyHolderPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
