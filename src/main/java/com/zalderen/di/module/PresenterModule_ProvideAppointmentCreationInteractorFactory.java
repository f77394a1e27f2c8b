/*
 * Supplies IAppointmentCreationInteractor. get() takes an AppointmentCreationInteractor from
 * interactorProvider and passes it to PresenterModule.provideAppointmentCreationInteractor, whose
 * return value becomes the binding. create only pairs the module with the provider. The static
 * provide method holds the real step, so it gives the same result with or without a factory
 * instance.
 */
package com.zalderen.di.module;

import com.zalderen.ui.appointment.creation.AppointmentCreationInteractor;
import com.zalderen.ui.appointment.creation.IAppointmentCreationInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes AppointmentCreationInteractor as IAppointmentCreationInteractor. Nothing is cached here;
 * each get() asks interactorProvider again.
 */
public final class PresenterModule_ProvideAppointmentCreationInteractorFactory implements Factory<IAppointmentCreationInteractor> {
  private final PresenterModule module;

  private final Provider<AppointmentCreationInteractor> interactorProvider;

  public PresenterModule_ProvideAppointmentCreationInteractorFactory(PresenterModule module,
      Provider<AppointmentCreationInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IAppointmentCreationInteractor get() {
    // Evaluating interactorProvider.get() as the argument means the interactor is built before the
    // module method is entered.
    return provideAppointmentCreationInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideAppointmentCreationInteractorFactory create(PresenterModule module,
      Provider<AppointmentCreationInteractor> interactorProvider) {
    return new PresenterModule_ProvideAppointmentCreationInteractorFactory(module, interactorProvider);
  }

  public static IAppointmentCreationInteractor provideAppointmentCreationInteractor(PresenterModule instance,
      AppointmentCreationInteractor interactor) {
    // checkNotNullFromProvides turns a null return into NullPointerException, because this binding
    // is not @Nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideAppointmentCreationInteractor(interactor));
  }
}
