/*
 * Builds ESignPresenter instances for the dependency graph. Each get pulls an interactor and a
 * composite disposable from the providers and passes them to newInstance, so every get call
 * constructs a new presenter. create only wraps the two providers. newInstance calls the
 * package-private constructor, which it can reach because it is in the same package.
 */
package com.zalderen.ui.esign;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ESignPresenter_Factory<V extends IEsignView, I extends IEsignInteractor>
    implements Factory<ESignPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ESignPresenter_Factory(
      Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ESignPresenter<V, I> get() {
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IEsignView, I extends IEsignInteractor>
      ESignPresenter_Factory<V, I> create(
          Provider<I> baseInteractorProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ESignPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends IEsignView, I extends IEsignInteractor> ESignPresenter<V, I>
      newInstance(I baseInteractor, CompositeDisposable compositeDisposable) {
    return new ESignPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
