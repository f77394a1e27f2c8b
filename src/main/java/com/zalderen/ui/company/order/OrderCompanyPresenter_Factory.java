/*
 * Creates OrderCompanyPresenter instances by pulling an interactor and a CompositeDisposable from
 * their providers and passing both to the presenter's constructor.
 */
package com.zalderen.ui.company.order;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class OrderCompanyPresenter_Factory<V extends IOrderCompanyView, I extends IOrderCompanyInteractor> implements Factory<OrderCompanyPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public OrderCompanyPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public OrderCompanyPresenter<V, I> get() {
    // A new presenter is built on every call, with fresh values from both providers. It has no
    // FeaturesHelper, since nothing here calls setFeaturesHelper.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IOrderCompanyView, I extends IOrderCompanyInteractor> OrderCompanyPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new OrderCompanyPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends IOrderCompanyView, I extends IOrderCompanyInteractor> OrderCompanyPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new OrderCompanyPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
