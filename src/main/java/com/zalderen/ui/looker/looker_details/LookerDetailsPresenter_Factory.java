/*
 * Dagger factory for the generic details presenter. Each get() pulls an interactor and a
 * CompositeDisposable from their providers and passes them to the constructor, so instances are
 * shared only if the providers return shared objects.
 */
package com.zalderen.ui.looker.looker_details;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LookerDetailsPresenter_Factory<V extends ILookerDetailsView, I extends ILookerDetailsInteractor> implements Factory<LookerDetailsPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public LookerDetailsPresenter_Factory(Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {  
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public LookerDetailsPresenter<V, I> get() {  
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * The caller fixes the type arguments; the factory holds only providers and never needs a view.
   */
  public static <V extends ILookerDetailsView, I extends ILookerDetailsInteractor> LookerDetailsPresenter_Factory<V, I> create(Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {  
    return new LookerDetailsPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  /**
   * Plain constructor call used by get(); it can also be called directly with dependencies that
   * are already built.
   */
  public static <V extends ILookerDetailsView, I extends ILookerDetailsInteractor> LookerDetailsPresenter<V, I> newInstance(I baseInteractor, CompositeDisposable compositeDisposable) {  
    return new LookerDetailsPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
