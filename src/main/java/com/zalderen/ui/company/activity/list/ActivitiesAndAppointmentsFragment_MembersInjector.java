/*
 * Sets the presenter on a fragment: injectMembers takes one instance from the provider on each
 * call and assigns it to the fragment's package-private field, so this class has to live in the
 * same package.
 */
package com.zalderen.ui.company.activity.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivitiesAndAppointmentsFragment_MembersInjector implements MembersInjector<ActivitiesAndAppointmentsFragment> {
  private final Provider<ActivitiesAppointmentsPresenter<IActivitiesAppointmentsView, IActivitiesAppointmentsInteractor>> activitiesAppointmentsPresenterProvider;

  public ActivitiesAndAppointmentsFragment_MembersInjector(
      Provider<ActivitiesAppointmentsPresenter<IActivitiesAppointmentsView, IActivitiesAppointmentsInteractor>> activitiesAppointmentsPresenterProvider) {
    this.activitiesAppointmentsPresenterProvider = activitiesAppointmentsPresenterProvider;
  }

  public static MembersInjector<ActivitiesAndAppointmentsFragment> create(
      Provider<ActivitiesAppointmentsPresenter<IActivitiesAppointmentsView, IActivitiesAppointmentsInteractor>> activitiesAppointmentsPresenterProvider) {
    return new ActivitiesAndAppointmentsFragment_MembersInjector(activitiesAppointmentsPresenterProvider);
  }

  @Override
  public void injectMembers(ActivitiesAndAppointmentsFragment instance) {
    // Calls get() once per injection, so whether fragments share a presenter depends on the
    // provider given to the constructor.
    injectActivitiesAppointmentsPresenter(instance, activitiesAppointmentsPresenterProvider.get());
  }

  public static void injectActivitiesAppointmentsPresenter(
      ActivitiesAndAppointmentsFragment instance,
      ActivitiesAppointmentsPresenter<IActivitiesAppointmentsView, IActivitiesAppointmentsInteractor> activitiesAppointmentsPresenter) {
    // Writes the field directly; this only compiles while the field stays non-private.
    instance.activitiesAppointmentsPresenter = activitiesAppointmentsPresenter;
  }
}
