/*
 * Creates AppointmentDetailsHolderPresenter instances for any view type V and interactor type I.
 * get() pulls one interactor and one CompositeDisposable from the providers it holds and passes
 * them to newInstance, which calls the constructor. create builds the factory from the two
 * providers. newInstance can also be used alone when both dependencies are already at hand.
 */
package com.zalderen.ui.appointment.holder;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AppointmentDetailsHolderPresenter_Factory<V extends IAppointmentDetailsHolderView, I extends IAppointmentDetailsHolderInteractor> implements Factory<AppointmentDetailsHolderPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AppointmentDetailsHolderPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AppointmentDetailsHolderPresenter<V, I> get() {
    // Each get() draws from both providers again. Two presenters therefore share an interactor or
    // a disposable container only if those providers return the same object.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IAppointmentDetailsHolderView, I extends IAppointmentDetailsHolderInteractor> AppointmentDetailsHolderPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AppointmentDetailsHolderPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends IAppointmentDetailsHolderView, I extends IAppointmentDetailsHolderInteractor> AppointmentDetailsHolderPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new AppointmentDetailsHolderPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
