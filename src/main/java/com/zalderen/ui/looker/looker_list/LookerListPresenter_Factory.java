/*
 * Dagger factory for the generic list presenter. Each get() takes an interactor and a
 * CompositeDisposable from their providers and passes them to the constructor, so a new presenter
 * is made on every call.
 */
package com.zalderen.ui.looker.looker_list;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LookerListPresenter_Factory<V extends ILookerListView, I extends ILookerListInteractor> implements Factory<LookerListPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public LookerListPresenter_Factory(Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {  
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public LookerListPresenter<V, I> get() {  
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * The caller fixes the type arguments; the factory only stores the two providers until get() is
   * called.
   */
  public static <V extends ILookerListView, I extends ILookerListInteractor> LookerListPresenter_Factory<V, I> create(Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {  
    return new LookerListPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  /**
   * Plain constructor call used by get(); it can also be called directly with dependencies that
   * are already built.
   */
  public static <V extends ILookerListView, I extends ILookerListInteractor> LookerListPresenter<V, I> newInstance(I baseInteractor, CompositeDisposable compositeDisposable) {  
    return new LookerListPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
