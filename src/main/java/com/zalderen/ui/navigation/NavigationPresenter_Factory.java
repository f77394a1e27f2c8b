/*
 * Creates NavigationPresenter instances for Dagger, generic over the view and interactor types.
 * Each get() pulls an interactor and a CompositeDisposable from the two providers and passes them
 * to the constructor through newInstance(), so every call builds a new presenter. create() only
 * wraps the providers; nothing is built until get() is called.
 */
package com.zalderen.ui.navigation;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class NavigationPresenter_Factory<
        V extends INavigationView,
        I extends INavigationInteractor>
    implements Factory<NavigationPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public NavigationPresenter_Factory(
      Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public NavigationPresenter<V, I> get() {
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends INavigationView, I extends INavigationInteractor>
      NavigationPresenter_Factory<V, I> create(
          Provider<I> baseInteractorProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    // The type arguments are given explicitly so the factory carries the caller's V and I.
    return new NavigationPresenter_Factory<V, I>(
        baseInteractorProvider, compositeDisposableProvider);
  }

  /** Proxies the {@link NavigationPresenter} constructor. */
  public static <V extends INavigationView, I extends INavigationInteractor>
      NavigationPresenter<V, I> newInstance(
          I baseInteractor, CompositeDisposable compositeDisposable) {
    return new NavigationPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
