/*
 * Creates LandingPagePresenter instances for any view and interactor types within the interface
 * bounds. Each call to get asks both providers for a value and builds a new presenter from them
 * through newInstance. create only wraps the two providers. Whether presenters share an interactor
 * or CompositeDisposable depends on what those providers return.
 */
package com.zalderen.ui.webform.landing_page;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LandingPagePresenter_Factory<V extends ILandingPageView, I extends ILandingPageInteractor> implements Factory<LandingPagePresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public LandingPagePresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public LandingPagePresenter<V, I> get() {
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ILandingPageView, I extends ILandingPageInteractor> LandingPagePresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new LandingPagePresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends ILandingPageView, I extends ILandingPageInteractor> LandingPagePresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new LandingPagePresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
