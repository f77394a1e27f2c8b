/*
 * Dagger factory for the generic holder presenter. It keeps one provider for the interactor and
 * one for the CompositeDisposable. get takes a value from each provider and passes both to
 * newInstance, which calls the @Inject constructor. Whether each get receives a fresh disposable
 * or a shared one depends on how that provider is bound.
 */
package com.zalderen.ui.company.activity.holder;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ActivitiesAppointmentsHolderPresenter_Factory<V extends IActivitiesAppointmentsHolderView, I extends IActivitiesAppointmentsHolderInteractor>
    implements Factory<ActivitiesAppointmentsHolderPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ActivitiesAppointmentsHolderPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ActivitiesAppointmentsHolderPresenter<V, I> get() {
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IActivitiesAppointmentsHolderView, 
      I extends IActivitiesAppointmentsHolderInteractor> ActivitiesAppointmentsHolderPresenter_Factory<
          V, I> create(
      Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ActivitiesAppointmentsHolderPresenter_Factory<>(
        baseInteractorProvider, compositeDisposableProvider);
  }

  /**
   * Builds the presenter directly from ready values, with no providers involved.
   */
  public static <V extends IActivitiesAppointmentsHolderView, 
      I extends IActivitiesAppointmentsHolderInteractor> ActivitiesAppointmentsHolderPresenter<V, I>
      newInstance(I baseInteractor, CompositeDisposable compositeDisposable) {
    return new ActivitiesAppointmentsHolderPresenter<>(baseInteractor, compositeDisposable);
  }
}
