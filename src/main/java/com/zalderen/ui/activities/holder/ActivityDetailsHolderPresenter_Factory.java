/*
 * Dagger factory for ActivityDetailsHolderPresenter. It stores providers for the interactor and
 * the CompositeDisposable and builds a new presenter from their current values on each get call.
 * create wraps two providers in a factory, while newInstance builds a presenter straight from
 * ready values, which is also how get builds one.
 */
package com.zalderen.ui.activities.holder;

import com.zalderen.ui.activities.holder.contract.IActivityDetailsHolderInteractor;
import com.zalderen.ui.activities.holder.contract.IActivityDetailsHolderView;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ActivityDetailsHolderPresenter_Factory<V extends IActivityDetailsHolderView,I extends IActivityDetailsHolderInteractor> implements Factory<ActivityDetailsHolderPresenter<V, I>> {
  /**
   * Queried again on every get, so whether presenters share an interactor depends on how this
   * provider is scoped.
   */
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ActivityDetailsHolderPresenter_Factory(Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ActivityDetailsHolderPresenter<V, I> get() {
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IActivityDetailsHolderView,I extends IActivityDetailsHolderInteractor> ActivityDetailsHolderPresenter_Factory<V, I> create(Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ActivityDetailsHolderPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  /**
   * Lives in the presenter's package, which lets it call the package-private constructor.
   */
  public static <V extends IActivityDetailsHolderView,I extends IActivityDetailsHolderInteractor> ActivityDetailsHolderPresenter<V, I> newInstance(I baseInteractor, CompositeDisposable compositeDisposable) {
    return new ActivityDetailsHolderPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
