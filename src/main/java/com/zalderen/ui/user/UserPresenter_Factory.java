package com.zalderen.ui.user;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class UserPresenter_Factory<V extends IUserView, I extends IUserInteractor> implements Factory<UserPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public UserPresenter_Factory(Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {  
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public UserPresenter<V, I> get() {  
    // Each call asks both providers again and returns a new presenter.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IUserView, I extends IUserInteractor> UserPresenter_Factory<V, I> create(Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {  
    return new UserPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends IUserView, I extends IUserInteractor> UserPresenter<V, I> newInstance(I baseInteractor, CompositeDisposable compositeDisposable) {  
    return new UserPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
