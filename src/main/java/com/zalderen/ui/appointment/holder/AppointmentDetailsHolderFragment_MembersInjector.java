/*
 * Sets the two injected fields of an AppointmentDetailsHolderFragment, its presenter and its
 * MixpanelManager, from providers handed to the constructor. injectMembers pulls one value from
 * each provider and passes it to the matching static setter, which writes the fragment's field
 * directly. The static setters can also be called alone with a value already in hand. The
 * providers are kept for the injector's lifetime, so each injectMembers call asks them again.
 */
package com.zalderen.ui.appointment.holder;

import com.zalderen.managers.MixpanelManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppointmentDetailsHolderFragment_MembersInjector implements MembersInjector<AppointmentDetailsHolderFragment> {
  private final Provider<AppointmentDetailsHolderPresenter<IAppointmentDetailsHolderView, IAppointmentDetailsHolderInteractor>> appointmentDetailsHolderPresenterProvider;

  private final Provider<MixpanelManager> mixpanelManagerProvider;

  public AppointmentDetailsHolderFragment_MembersInjector(
      Provider<AppointmentDetailsHolderPresenter<IAppointmentDetailsHolderView, IAppointmentDetailsHolderInteractor>> appointmentDetailsHolderPresenterProvider,
      Provider<MixpanelManager> mixpanelManagerProvider) {
    this.appointmentDetailsHolderPresenterProvider = appointmentDetailsHolderPresenterProvider;
    this.mixpanelManagerProvider = mixpanelManagerProvider;
  }

  public static MembersInjector<AppointmentDetailsHolderFragment> create(
      Provider<AppointmentDetailsHolderPresenter<IAppointmentDetailsHolderView, IAppointmentDetailsHolderInteractor>> appointmentDetailsHolderPresenterProvider,
      Provider<MixpanelManager> mixpanelManagerProvider) {
    return new AppointmentDetailsHolderFragment_MembersInjector(appointmentDetailsHolderPresenterProvider, mixpanelManagerProvider);
  }

  @Override
  public void injectMembers(AppointmentDetailsHolderFragment instance) {
    // The presenter is set before the MixpanelManager. Each call to get() happens on every
    // injection, so repeated injection gives the same presenter only if its provider returns the
    // same object.
    injectAppointmentDetailsHolderPresenter(instance, appointmentDetailsHolderPresenterProvider.get());
    injectMixpanelManager(instance, mixpanelManagerProvider.get());
  }

  public static void injectAppointmentDetailsHolderPresenter(AppointmentDetailsHolderFragment instance,
      AppointmentDetailsHolderPresenter<IAppointmentDetailsHolderView, IAppointmentDetailsHolderInteractor> appointmentDetailsHolderPresenter) {
    // The field is written from another class, so it must be visible within the package. Any value
    // already in the field is overwritten.
    instance.appointmentDetailsHolderPresenter = appointmentDetailsHolderPresenter;
  }

  public static void injectMixpanelManager(AppointmentDetailsHolderFragment instance,
      MixpanelManager mixpanelManager) {
    instance.mixpanelManager = mixpanelManager;
  }
}
