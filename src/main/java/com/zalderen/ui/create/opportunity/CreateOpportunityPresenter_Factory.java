/*
 * Creates CreateOpportunityPresenter instances for the dependency graph. Each get() asks the
 * interactor provider and the CompositeDisposable provider once and passes both results to the
 * presenter's constructor. Unlike the interactor, the presenter needs no member injection
 * afterwards, because all of its dependencies come through the constructor.
 */
package com.zalderen.ui.create.opportunity;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CreateOpportunityPresenter_Factory<V extends ICreateOpportunityView, I extends ICreateOpportunityInteractor> implements Factory<CreateOpportunityPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CreateOpportunityPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CreateOpportunityPresenter<V, I> get() {
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ICreateOpportunityView, I extends ICreateOpportunityInteractor> CreateOpportunityPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CreateOpportunityPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  /**
   * Builds the presenter directly from the given values and never touches a provider.
   */
  public static <V extends ICreateOpportunityView, I extends ICreateOpportunityInteractor> CreateOpportunityPresenter<V, I> newInstance(
       I baseInteractor, CompositeDisposable compositeDisposable) {
    return new CreateOpportunityPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
