package com.zalderen.ui.create.order;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * <p>Title: CreateOrderPresenter_Factory </p>
 * <p>Description: Factory file for class {@link CreateOrderPresenter}</p>
 */
public final class CreateOrderPresenter_Factory<V extends ICreateOrderView, I extends ICreateOrderInteractor> implements Factory<CreateOrderPresenter<V, I>> {
  /**
   * Providers are kept rather than values, so each get() builds a new presenter from whatever the
   * providers return at that time.
   */
  private final Provider<I> baseInteractorProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CreateOrderPresenter_Factory(Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {  
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Arguments go straight to the constructor; no members injection step follows.
   */
  @Override
  public CreateOrderPresenter<V, I> get() {  
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ICreateOrderView, I extends ICreateOrderInteractor>CreateOrderPresenter_Factory<V, I> create(Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {  
    return new CreateOrderPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  /**
   * Generic, so one factory serves any view and interactor pair within the interface bounds.
   */
  public static <V extends ICreateOrderView, I extends ICreateOrderInteractor>CreateOrderPresenter<V, I> newInstance(I baseInteractor, CompositeDisposable compositeDisposable) {
    return new CreateOrderPresenter<>(baseInteractor, compositeDisposable);
  }
}
