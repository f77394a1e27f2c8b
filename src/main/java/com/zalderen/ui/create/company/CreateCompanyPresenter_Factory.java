/*
 * Creates CreateCompanyPresenter instances from an interactor provider and a CompositeDisposable
 * provider, with the view and interactor types carried as generic parameters. get draws a fresh
 * value from each provider on every call, while newInstance takes both values directly, which is
 * handy when the caller already holds them.
 */
package com.zalderen.ui.create.company;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CreateCompanyPresenter_Factory<V extends ICreateCompanyView, I extends ICreateCompanyInteractor> implements Factory<CreateCompanyPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CreateCompanyPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CreateCompanyPresenter<V, I> get() {
    // Each call asks both providers, so presenters share an interactor or disposable only if those
    // providers return a shared instance.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * The type parameters are chosen by the caller; the providers must supply an interactor matching
   * I.
   */
  public static <V extends ICreateCompanyView, I extends ICreateCompanyInteractor> CreateCompanyPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CreateCompanyPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends ICreateCompanyView, I extends ICreateCompanyInteractor> CreateCompanyPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new CreateCompanyPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
