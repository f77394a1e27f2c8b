/*
 * Gives Dagger a CreateTodoPresenter built by constructor injection. Each get takes one interactor
 * and one CompositeDisposable from the providers and passes them to the presenter's constructor.
 * The view type V has no provider, so the presenter is created without a view. create and
 * newInstance let callers build either the factory or a presenter directly with the same two
 * arguments.
 */
package com.zalderen.ui.create.todo;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CreateTodoPresenter_Factory<V extends ICreateTodoView, I extends ICreateTodoInteractor>
    implements Factory<CreateTodoPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CreateTodoPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CreateTodoPresenter<V, I> get() {
    // The interactor comes first and the disposable second, in the same order as the constructor's
    // parameters. Both providers are asked again on every call.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ICreateTodoView, I extends ICreateTodoInteractor> CreateTodoPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CreateTodoPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends ICreateTodoView, I extends ICreateTodoInteractor> CreateTodoPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new CreateTodoPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
