/*
 * Dagger factory for UploadDocumentPresenter. It holds providers for the interactor and the
 * composite disposable, and each get builds a new presenter from fresh provider values.
 */
package com.zalderen.ui.upload_document;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class UploadDocumentPresenter_Factory<V extends IUploadDocumentView, I extends IUploadDocumentInteractor> implements Factory<UploadDocumentPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public UploadDocumentPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public UploadDocumentPresenter<V, I> get() {
    // The providers are asked again on every call, and newInstance always constructs a new object,
    // so each get returns a separate presenter.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IUploadDocumentView, I extends IUploadDocumentInteractor> UploadDocumentPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new UploadDocumentPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  /**
   * Lets the presenter be built directly from ready dependencies, without going through the
   * providers.
   */
  public static <V extends IUploadDocumentView, I extends IUploadDocumentInteractor> UploadDocumentPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new UploadDocumentPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
