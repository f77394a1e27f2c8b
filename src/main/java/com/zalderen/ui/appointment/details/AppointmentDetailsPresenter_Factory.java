package com.zalderen.ui.appointment.details;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AppointmentDetailsPresenter_Factory<V extends IAppointmentDetailsView, I extends IAppointmentDetailsInteractor> implements Factory<AppointmentDetailsPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AppointmentDetailsPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AppointmentDetailsPresenter<V, I> get() {
    // The providers are queried on each call, not cached.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IAppointmentDetailsView, I extends IAppointmentDetailsInteractor> AppointmentDetailsPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AppointmentDetailsPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  /**
   * Constructs a presenter straight from ready values, without going through the providers.
   */
  public static <V extends IAppointmentDetailsView, I extends IAppointmentDetailsInteractor> AppointmentDetailsPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new AppointmentDetailsPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
