package com.zalderen.ui.todo.details;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TodoDetailsPresenter_Factory<V extends ITodoDetailsView, I extends ITodoDetailsInteractor> implements Factory<TodoDetailsPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public TodoDetailsPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public TodoDetailsPresenter<V, I> get() {
    // The interactor is read first, then the disposable container. If the disposable provider
    // returns one shared instance, presenters from separate get calls share that container too.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ITodoDetailsView, I extends ITodoDetailsInteractor> TodoDetailsPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new TodoDetailsPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends ITodoDetailsView, I extends ITodoDetailsInteractor> TodoDetailsPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new TodoDetailsPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
