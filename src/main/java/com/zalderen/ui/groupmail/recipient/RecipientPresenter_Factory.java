package com.zalderen.ui.groupmail.recipient;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class RecipientPresenter_Factory<V extends IRecipientView, I extends IRecipientInteractor>
    implements Factory<RecipientPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public RecipientPresenter_Factory(
      Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public RecipientPresenter<V, I> get() {
    // Both providers are read on every call, so whether presenters share an interactor or
    // disposable depends on how those providers are scoped.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <
          V extends IRecipientView,
          I extends IRecipientInteractor>
      RecipientPresenter_Factory<V, I> create(
          Provider<I> baseInteractorProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    return new RecipientPresenter_Factory<V, I>(
        baseInteractorProvider, compositeDisposableProvider);
  }

  public static <
          V extends IRecipientView,
          I extends IRecipientInteractor>
      RecipientPresenter<V, I> newInstance(I baseInteractor, CompositeDisposable compositeDisposable) {
    return new RecipientPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
