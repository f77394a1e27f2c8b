/*
 * Dagger factory that builds OrderDetailsPresenter instances from two providers. Each get() pulls
 * an interactor and a CompositeDisposable and passes them to newInstance, which calls the
 * presenter's injected constructor. create builds a factory from the two providers.
 */
package com.zalderen.ui.order.details;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class OrderDetailsPresenter_Factory<
        V extends IOrderDetailsView, I extends IOrderDetailsInteractor>
    implements Factory<OrderDetailsPresenter<V, I>> {
  /**
   * Providers are held rather than values, so what each get() receives depends on the provider's
   * scope.
   */
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public OrderDetailsPresenter_Factory(
      Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public OrderDetailsPresenter<V, I> get() {
    // A new presenter is built on every call, with no caching here.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IOrderDetailsView, I extends IOrderDetailsInteractor>
      OrderDetailsPresenter_Factory<V, I> create(
          Provider<I> baseInteractorProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    return new OrderDetailsPresenter_Factory<V, I>(
        baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends IOrderDetailsView, I extends IOrderDetailsInteractor>
      OrderDetailsPresenter<V, I> newInstance(
          I baseInteractor, CompositeDisposable compositeDisposable) {
    // Static, so a presenter can be built from ready values without a factory instance.
    return new OrderDetailsPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
