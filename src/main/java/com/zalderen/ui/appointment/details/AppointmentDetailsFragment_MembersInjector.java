/*
 * Gives an AppointmentDetailsFragment its presenter and its MixpanelManager by writing them
 * straight into the fragment's fields. Each value comes from a Provider that is stored at
 * construction and first queried in injectMembers. injectMembers sets the presenter first and the
 * manager second, and does so through the two static setters, which other code can also call to
 * set one field on its own.
 */
package com.zalderen.ui.appointment.details;

import com.zalderen.managers.MixpanelManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppointmentDetailsFragment_MembersInjector implements MembersInjector<AppointmentDetailsFragment> {
  private final Provider<AppointmentDetailsPresenter<IAppointmentDetailsView, IAppointmentDetailsInteractor>> appointmentDetailsPresenterProvider;

  private final Provider<MixpanelManager> mixpanelManagerProvider;

  public AppointmentDetailsFragment_MembersInjector(
      Provider<AppointmentDetailsPresenter<IAppointmentDetailsView, IAppointmentDetailsInteractor>> appointmentDetailsPresenterProvider,
      Provider<MixpanelManager> mixpanelManagerProvider) {
    this.appointmentDetailsPresenterProvider = appointmentDetailsPresenterProvider;
    this.mixpanelManagerProvider = mixpanelManagerProvider;
  }

  /**
   * Static factory that returns the injector typed as the MembersInjector interface; it only
   * stores the two providers and asks neither of them for a value.
   */
  public static MembersInjector<AppointmentDetailsFragment> create(
      Provider<AppointmentDetailsPresenter<IAppointmentDetailsView, IAppointmentDetailsInteractor>> appointmentDetailsPresenterProvider,
      Provider<MixpanelManager> mixpanelManagerProvider) {
    return new AppointmentDetailsFragment_MembersInjector(appointmentDetailsPresenterProvider, mixpanelManagerProvider);
  }

  @Override
  public void injectMembers(AppointmentDetailsFragment instance) {
    // The providers are asked again on every call, so whether two fragments get the same presenter
    // instance depends on how those providers are scoped, not on this class.
    injectAppointmentDetailsPresenter(instance, appointmentDetailsPresenterProvider.get());
    injectMixpanelManager(instance, mixpanelManagerProvider.get());
  }

  public static void injectAppointmentDetailsPresenter(AppointmentDetailsFragment instance,
      AppointmentDetailsPresenter<IAppointmentDetailsView, IAppointmentDetailsInteractor> appointmentDetailsPresenter) {
    // The field is assigned directly, so it must not be private in the fragment. No null check is
    // made, so a provider that returns null leaves the field null.
    instance.appointmentDetailsPresenter = appointmentDetailsPresenter;
  }

  public static void injectMixpanelManager(AppointmentDetailsFragment instance,
      MixpanelManager mixpanelManager) {
    instance.mixpanelManager = mixpanelManager;
  }
}
