package com.zalderen.ui.company.activity.list;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ActivitiesAppointmentsPresenter_Factory<V extends IActivitiesAppointmentsView, I extends IActivitiesAppointmentsInteractor> implements Factory<ActivitiesAppointmentsPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ActivitiesAppointmentsPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ActivitiesAppointmentsPresenter<V, I> get() {
    // The providers are read in constructor order, interactor first and then the disposable.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IActivitiesAppointmentsView, I extends IActivitiesAppointmentsInteractor> ActivitiesAppointmentsPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ActivitiesAppointmentsPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  /**
   * Static, so a presenter can be built without a factory instance when both dependencies are
   * already at hand.
   */
  public static <V extends IActivitiesAppointmentsView, I extends IActivitiesAppointmentsInteractor> ActivitiesAppointmentsPresenter<V, I> newInstance(
      I baseInteractor,
      CompositeDisposable compositeDisposable) {
    return new ActivitiesAppointmentsPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
