/*
 * Supplies CreateContactPresenter instances for Dagger. get() pulls an interactor and a
 * CompositeDisposable from the two providers and passes them to the presenter's constructor
 * through newInstance.
 */
package com.zalderen.ui.create.contact;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CreateContactPresenter_Factory<V extends ICreateContactView, I extends ICreateContactInteractor> implements Factory<CreateContactPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CreateContactPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CreateContactPresenter<V, I> get() {
    // Each call asks both providers again and builds a new presenter, so whether instances are
    // shared depends on the providers' scopes.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * Static entry point that only stores the providers; nothing is built until get() runs.
   */
  public static <V extends ICreateContactView, I extends ICreateContactInteractor> CreateContactPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CreateContactPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  /**
   * Builds a presenter from ready values, bypassing the providers entirely.
   */
  public static <V extends ICreateContactView, I extends ICreateContactInteractor> CreateContactPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new CreateContactPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
