/*
 * Exposes a Provider of CreateAppointmentInteractor as a Factory of ICreateAppointmentInteractor.
 * get() obtains one interactor and sends it, with the held module, through the static provide
 * method, which calls the module and refuses a null result.
 */
package com.zalderen.di.module;

import com.zalderen.ui.create.appointment.CreateAppointmentInteractor;
import com.zalderen.ui.create.appointment.ICreateAppointmentInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes CreateAppointmentInteractor as ICreateAppointmentInteractor. Nothing is cached here;
 * each get() asks interactorProvider again.
 */
public final class PresenterModule_ProvideCreateAppointmentInteractorFactory implements Factory<ICreateAppointmentInteractor> {
  private final PresenterModule module;

  private final Provider<CreateAppointmentInteractor> interactorProvider;

  public PresenterModule_ProvideCreateAppointmentInteractorFactory(PresenterModule module,
      Provider<CreateAppointmentInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ICreateAppointmentInteractor get() {
    // The provider runs before the module, so any exception from building the interactor leaves
    // get() before the module is called.
    return provideCreateAppointmentInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideCreateAppointmentInteractorFactory create(PresenterModule module,
      Provider<CreateAppointmentInteractor> interactorProvider) {
    return new PresenterModule_ProvideCreateAppointmentInteractorFactory(module, interactorProvider);
  }

  public static ICreateAppointmentInteractor provideCreateAppointmentInteractor(PresenterModule instance,
      CreateAppointmentInteractor interactor) {
    // Static so callers that already hold a CreateAppointmentInteractor can skip the Provider. If
    // the module returns null, checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCreateAppointmentInteractor(interactor));
  }
}
