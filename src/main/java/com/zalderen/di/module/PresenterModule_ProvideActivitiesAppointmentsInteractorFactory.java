/*
 * Wraps PresenterModule.provideActivitiesAppointmentsInteractor as a Factory of
 * IActivitiesAppointmentsInteractor. The concrete ActivitiesAppointmentsInteractor comes from the
 * provider passed to create(). The module method then returns it as the interface.
 */
package com.zalderen.di.module;

import com.zalderen.ui.company.activity.list.ActivitiesAppointmentsInteractor;
import com.zalderen.ui.company.activity.list.IActivitiesAppointmentsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideActivitiesAppointmentsInteractorFactory implements Factory<IActivitiesAppointmentsInteractor> {
  private final PresenterModule module;

  private final Provider<ActivitiesAppointmentsInteractor> itProvider;

  public PresenterModule_ProvideActivitiesAppointmentsInteractorFactory(PresenterModule module,
      Provider<ActivitiesAppointmentsInteractor> itProvider) {
    this.module = module;
    this.itProvider = itProvider;
  }

  @Override
  public IActivitiesAppointmentsInteractor get() {
    // The provider is consulted on every get(), never cached in this class, so any sharing depends
    // on the provider passed in.
    return provideActivitiesAppointmentsInteractor(module, itProvider.get());
  }

  public static PresenterModule_ProvideActivitiesAppointmentsInteractorFactory create(
      PresenterModule module, Provider<ActivitiesAppointmentsInteractor> itProvider) {
    return new PresenterModule_ProvideActivitiesAppointmentsInteractorFactory(module, itProvider);
  }

  public static IActivitiesAppointmentsInteractor provideActivitiesAppointmentsInteractor(
      PresenterModule instance, ActivitiesAppointmentsInteractor it) {
    // Callers holding an ActivitiesAppointmentsInteractor can use this static form directly. It
    // still runs the module method and throws a NullPointerException if that returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideActivitiesAppointmentsInteractor(it));
  }
}
