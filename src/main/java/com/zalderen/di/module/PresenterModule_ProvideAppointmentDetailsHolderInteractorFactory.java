/*
 * Supplies IAppointmentDetailsHolderInteractor by pulling an AppointmentDetailsHolderInteractor
 * from interactorProvider and passing it through
 * PresenterModule.provideAppointmentDetailsHolderInteractor. Both the module and the provider are
 * fixed at construction, so one factory always uses the same pair. The static method holds the
 * whole step and can be called without a factory instance.
 */
package com.zalderen.di.module;

import com.zalderen.ui.appointment.holder.AppointmentDetailsHolderInteractor;
import com.zalderen.ui.appointment.holder.IAppointmentDetailsHolderInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes AppointmentDetailsHolderInteractor as IAppointmentDetailsHolderInteractor. Nothing is
 * cached here; each get() asks interactorProvider again.
 */
public final class PresenterModule_ProvideAppointmentDetailsHolderInteractorFactory implements Factory<IAppointmentDetailsHolderInteractor> {
  private final PresenterModule module;

  private final Provider<AppointmentDetailsHolderInteractor> interactorProvider;

  public PresenterModule_ProvideAppointmentDetailsHolderInteractorFactory(PresenterModule module,
      Provider<AppointmentDetailsHolderInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IAppointmentDetailsHolderInteractor get() {
    // The interactor is obtained before the module method runs, so a failure while building it
    // stops the call before the module is reached.
    return provideAppointmentDetailsHolderInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideAppointmentDetailsHolderInteractorFactory create(PresenterModule module,
      Provider<AppointmentDetailsHolderInteractor> interactorProvider) {
    return new PresenterModule_ProvideAppointmentDetailsHolderInteractorFactory(module, interactorProvider);
  }

  public static IAppointmentDetailsHolderInteractor provideAppointmentDetailsHolderInteractor(PresenterModule instance,
      AppointmentDetailsHolderInteractor interactor) {
    // A null from the module method throws NullPointerException here, since the binding is not
    // @Nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideAppointmentDetailsHolderInteractor(interactor));
  }
}
