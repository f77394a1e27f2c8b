/*
 * Dagger factory that builds DocumentCompanyPresenter from two providers: get() pulls an
 * interactor and a CompositeDisposable from them on each call and passes both to the injected
 * constructor.
 */
package com.zalderen.ui.company.document.documents;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DocumentCompanyPresenter_Factory<V extends IDocumentCompanyView, I extends IDocumentCompanyInteractor> implements Factory<DocumentCompanyPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public DocumentCompanyPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public DocumentCompanyPresenter<V, I> get() {
    // Both providers are asked again on every call, so whether instances are shared depends on how
    // the providers are scoped, not on this class.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IDocumentCompanyView, I extends IDocumentCompanyInteractor> DocumentCompanyPresenter_Factory<V, I> create(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new DocumentCompanyPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  /**
   * Static path that skips the providers; get() uses it, and it can be called directly wherever
   * both dependencies are already at hand.
   */
  public static <V extends IDocumentCompanyView, I extends IDocumentCompanyInteractor> DocumentCompanyPresenter<V, I> newInstance(I baseInteractor,
      CompositeDisposable compositeDisposable) {
    return new DocumentCompanyPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
