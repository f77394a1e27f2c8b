/*
 * Creates PipelinePresenter instances for any view and interactor types. get pulls an interactor
 * and a CompositeDisposable from the two providers and passes them to newInstance, which calls the
 * presenter's constructor. create only wraps the providers, and newInstance can build a presenter
 * from given objects without any providers.
 */
package com.zalderen.ui.pipeline;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PipelinePresenter_Factory<V extends IPipelineView, I extends IPipelineInteractor>
    implements Factory<PipelinePresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public PipelinePresenter_Factory(
      Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public PipelinePresenter<V, I> get() {
    // Every call builds a new presenter; no instance is kept here.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IPipelineView, I extends IPipelineInteractor>
      PipelinePresenter_Factory<V, I> create(
          Provider<I> baseInteractorProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    return new PipelinePresenter_Factory<V, I>(
        baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends IPipelineView, I extends IPipelineInteractor>
      PipelinePresenter<V, I> newInstance(I baseInteractor,
          CompositeDisposable compositeDisposable) {
    return new PipelinePresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
