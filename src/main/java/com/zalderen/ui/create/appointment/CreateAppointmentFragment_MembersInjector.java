/*
 * Fills the presenter and Mixpanel manager fields of an existing CreateAppointmentFragment from
 * two Provider objects. The constructor or create only stores the providers. Each injectMembers
 * call then asks every provider for a value and passes it to a static setter that writes straight
 * into the fragment's field, so those fields must be reachable from this package. The static
 * setters can also be called alone when a value is already in hand.
 */
package com.zalderen.ui.create.appointment;

import com.zalderen.managers.MixpanelManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateAppointmentFragment_MembersInjector implements MembersInjector<CreateAppointmentFragment> {
  private final Provider<CreateAppointmentPresenter<ICreateAppointmentView, ICreateAppointmentInteractor>> createAppointmentPresenterProvider;

  private final Provider<MixpanelManager> mixpanelManagerProvider;

  public CreateAppointmentFragment_MembersInjector(
      Provider<CreateAppointmentPresenter<ICreateAppointmentView, ICreateAppointmentInteractor>> createAppointmentPresenterProvider,
      Provider<MixpanelManager> mixpanelManagerProvider) {
    this.createAppointmentPresenterProvider = createAppointmentPresenterProvider;
    this.mixpanelManagerProvider = mixpanelManagerProvider;
  }

  public static MembersInjector<CreateAppointmentFragment> create(
      Provider<CreateAppointmentPresenter<ICreateAppointmentView, ICreateAppointmentInteractor>> createAppointmentPresenterProvider,
      Provider<MixpanelManager> mixpanelManagerProvider) {
    return new CreateAppointmentFragment_MembersInjector(createAppointmentPresenterProvider, mixpanelManagerProvider);
  }

  @Override
  public void injectMembers(CreateAppointmentFragment instance) {
    // The presenter is set before the Mixpanel manager. Each call to get happens once per
    // injectMembers call, so whether two fragments share an instance depends on the provider's
    // scope.
    injectCreateAppointmentPresenter(instance, createAppointmentPresenterProvider.get());
    injectMixpanelManager(instance, mixpanelManagerProvider.get());
  }

  public static void injectCreateAppointmentPresenter(CreateAppointmentFragment instance,
      CreateAppointmentPresenter<ICreateAppointmentView, ICreateAppointmentInteractor> createAppointmentPresenter) {
    instance.createAppointmentPresenter = createAppointmentPresenter;
  }

  public static void injectMixpanelManager(CreateAppointmentFragment instance,
      MixpanelManager mixpanelManager) {
    instance.mixpanelManager = mixpanelManager;
  }
}
