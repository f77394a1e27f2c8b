/*
 * Dagger member injector for AppointmentCreationFragment, which writes the presenter into its
 * package-private field. Whether each call returns a new presenter or a shared one is up to the
 * provider, not this class. The static injectAppointmentCreationPresenter lets a component set the
 * field directly without creating an injector.
 */
package com.zalderen.ui.appointment.creation;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fragment's presenter from the provider, calling get() once per injection.
 */
public final class AppointmentCreationFragment_MembersInjector implements MembersInjector<AppointmentCreationFragment> {
  private final Provider<AppointmentCreationPresenter<IAppointmentCreationView, IAppointmentCreationInteractor>> appointmentCreationPresenterProvider;

  public AppointmentCreationFragment_MembersInjector(
      Provider<AppointmentCreationPresenter<IAppointmentCreationView, IAppointmentCreationInteractor>> appointmentCreationPresenterProvider) {
    this.appointmentCreationPresenterProvider = appointmentCreationPresenterProvider;
  }

  public static MembersInjector<AppointmentCreationFragment> create(
      Provider<AppointmentCreationPresenter<IAppointmentCreationView, IAppointmentCreationInteractor>> appointmentCreationPresenterProvider) {
    return new AppointmentCreationFragment_MembersInjector(appointmentCreationPresenterProvider);
  }

  @Override
  public void injectMembers(AppointmentCreationFragment instance) {
    // Called from the fragment's inject call in onCreate, so the field is set before onViewCreated
    // uses it.
    injectAppointmentCreationPresenter(instance, appointmentCreationPresenterProvider.get());
  }

  public static void injectAppointmentCreationPresenter(AppointmentCreationFragment instance,
      AppointmentCreationPresenter<IAppointmentCreationView, IAppointmentCreationInteractor> appointmentCreationPresenter) {
    // Works only because the field is package-private and this class is in the same package.
    instance.appointmentCreationPresenter = appointmentCreationPresenter;
  }
}
