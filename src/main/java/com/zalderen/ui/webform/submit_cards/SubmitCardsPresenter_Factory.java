/*
 * Supplies SubmitCardsPresenter instances for Dagger. get() takes an interactor and a
 * CompositeDisposable from the two stored providers and passes them to the constructor. The static
 * create and newInstance methods offer the same two steps without an existing factory. The type
 * parameters only carry the view and interactor bounds through to the presenter.
 */
package com.zalderen.ui.webform.submit_cards;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SubmitCardsPresenter_Factory<V extends ISubmitCardsView, I extends ISubmitCardsInteractor>
    implements Factory<SubmitCardsPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SubmitCardsPresenter_Factory(
      Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SubmitCardsPresenter<V, I> get() {
    // Both providers are asked again on each call, so presenters share an interactor or a
    // disposable only if a provider returns the same object.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ISubmitCardsView, I extends ISubmitCardsInteractor>
      SubmitCardsPresenter_Factory<V, I> create(
          Provider<I> baseInteractorProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SubmitCardsPresenter_Factory<V, I>(
        baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends ISubmitCardsView, I extends ISubmitCardsInteractor>
      SubmitCardsPresenter<V, I> newInstance(
          I baseInteractor, CompositeDisposable compositeDisposable) {
    return new SubmitCardsPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
