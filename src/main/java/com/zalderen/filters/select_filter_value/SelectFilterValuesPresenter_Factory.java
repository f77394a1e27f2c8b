/*
 * Supplies SelectFilterValuesPresenter instances to Dagger through its Factory interface. On each
 * request it takes an interactor and a CompositeDisposable from two providers.
 */
package com.zalderen.filters.select_filter_value;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SelectFilterValuesPresenter_Factory<V extends ISelectFilterValueView, I extends ISelectFilterValueInteractor> implements Factory<SelectFilterValuesPresenter<V, I>> {

   /**
    * Both providers stay unresolved until get() is called.
    */
   private final Provider<I> baseInteractorProvider;

   private final Provider<CompositeDisposable> compositeDisposableProvider;

   public SelectFilterValuesPresenter_Factory(Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
      this.baseInteractorProvider = baseInteractorProvider;
      this.compositeDisposableProvider = compositeDisposableProvider;
   }

   /**
    * Each call reads both providers again, so whether presenters share an interactor or disposable
    * container depends on how those providers are scoped.
    */
   @Override
   public SelectFilterValuesPresenter<V, I> get() {
      return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
   }

   /**
    * Static entry point that wraps the two providers in a new factory without reading them.
    */
   public static <V extends com.zalderen.filters.select_filter_value.ISelectFilterValueView, I extends com.zalderen.filters.select_filter_value.ISelectFilterValueInteractor> SelectFilterValuesPresenter_Factory<V, I>  create(Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
      return new SelectFilterValuesPresenter_Factory<>(baseInteractorProvider, compositeDisposableProvider);
   }

   /**
    * Builds a presenter straight from dependencies that are already resolved, without using any
    * provider.
    */
   public static <V extends com.zalderen.filters.select_filter_value.ISelectFilterValueView, I extends com.zalderen.filters.select_filter_value.ISelectFilterValueInteractor> SelectFilterValuesPresenter<V, I>  newInstance(I baseInteractor, CompositeDisposable compositeDisposable) {
      return new SelectFilterValuesPresenter<>(baseInteractor, compositeDisposable);
   }
}
