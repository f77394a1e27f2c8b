/*
 * Supplies IAppointmentDetailsInteractor: get() takes an AppointmentDetailsInteractor from
 * interactorProvider and hands it to PresenterModule.provideAppointmentDetailsInteractor, and the
 * result becomes the binding. The static method holds that step, so callers that already have the
 * module and interactor get the same result without a factory.
 */
package com.zalderen.di.module;

import com.zalderen.ui.appointment.details.AppointmentDetailsInteractor;
import com.zalderen.ui.appointment.details.IAppointmentDetailsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes AppointmentDetailsInteractor as IAppointmentDetailsInteractor. Nothing is cached here;
 * each get() asks interactorProvider again.
 */
public final class PresenterModule_ProvideAppointmentDetailsInteractorFactory implements Factory<IAppointmentDetailsInteractor> {
  private final PresenterModule module;

  private final Provider<AppointmentDetailsInteractor> interactorProvider;

  public PresenterModule_ProvideAppointmentDetailsInteractorFactory(PresenterModule module,
      Provider<AppointmentDetailsInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IAppointmentDetailsInteractor get() {
    // interactorProvider.get() is evaluated first, so the module method always receives a built
    // interactor.
    return provideAppointmentDetailsInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideAppointmentDetailsInteractorFactory create(PresenterModule module,
      Provider<AppointmentDetailsInteractor> interactorProvider) {
    return new PresenterModule_ProvideAppointmentDetailsInteractorFactory(module, interactorProvider);
  }

  public static IAppointmentDetailsInteractor provideAppointmentDetailsInteractor(PresenterModule instance,
      AppointmentDetailsInteractor interactor) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, as
    // the binding is not @Nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideAppointmentDetailsInteractor(interactor));
  }
}
