/*
 * Supplies CreateAppointmentPresenter instances through Dagger's Factory interface. It holds two
 * providers, and each get() asks them for an interactor and a CompositeDisposable and builds a new
 * presenter from them.
 */
package com.zalderen.ui.create.appointment;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CreateAppointmentPresenter_Factory<V extends ICreateAppointmentView, I extends ICreateAppointmentInteractor> implements Factory<CreateAppointmentPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CreateAppointmentPresenter_Factory(Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CreateAppointmentPresenter<V, I> get() {
    // There is no caching: every call yields a separate presenter, and the providers decide
    // whether the dependencies are shared.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * Static entry point that builds the factory from its two providers.
   */
  public static <V extends ICreateAppointmentView, I extends ICreateAppointmentInteractor> CreateAppointmentPresenter_Factory<V, I> create(Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CreateAppointmentPresenter_Factory<>(baseInteractorProvider, compositeDisposableProvider);
  }

  /**
   * Builds a presenter directly from ready dependencies, bypassing the providers.
   */
  public static <V extends ICreateAppointmentView, I extends ICreateAppointmentInteractor> CreateAppointmentPresenter<V, I> newInstance(I baseInteractor, CompositeDisposable compositeDisposable) {
    return new CreateAppointmentPresenter<>(baseInteractor, compositeDisposable);
  }
}
