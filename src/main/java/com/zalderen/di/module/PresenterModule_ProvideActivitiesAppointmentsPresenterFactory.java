/*
 * Produces IActivitiesAppointmentsPresenter<IActivitiesAppointmentsView,
 * IActivitiesAppointmentsInteractor> from PresenterModule.provideActivitiesAppointmentsPresenter.
 * The factory holds the module and a provider for the concrete ActivitiesAppointmentsPresenter
 * with identical type arguments. get() asks that provider for one presenter, passes it to the
 * module, and returns the module's result after a null check. create() is the construction path
 * used alongside the public constructor, and both take the same arguments.
 */
package com.zalderen.di.module;

import com.zalderen.ui.company.activity.list.ActivitiesAppointmentsPresenter;
import com.zalderen.ui.company.activity.list.IActivitiesAppointmentsInteractor;
import com.zalderen.ui.company.activity.list.IActivitiesAppointmentsPresenter;
import com.zalderen.ui.company.activity.list.IActivitiesAppointmentsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideActivitiesAppointmentsPresenterFactory implements Factory<IActivitiesAppointmentsPresenter<IActivitiesAppointmentsView, IActivitiesAppointmentsInteractor>> {
  private final PresenterModule module;

  /**
   * Both type arguments must stay in step with the interface returned by get(). Changing either on
   * one side alone breaks the match between concrete and interface keys.
   */
  private final Provider<ActivitiesAppointmentsPresenter<IActivitiesAppointmentsView, IActivitiesAppointmentsInteractor>> itProvider;

  public PresenterModule_ProvideActivitiesAppointmentsPresenterFactory(PresenterModule module,
      Provider<ActivitiesAppointmentsPresenter<IActivitiesAppointmentsView, IActivitiesAppointmentsInteractor>> itProvider) {
    this.module = module;
    this.itProvider = itProvider;
  }

  @Override
  public IActivitiesAppointmentsPresenter<IActivitiesAppointmentsView, IActivitiesAppointmentsInteractor> get() {
    // Each call reaches the provider exactly once before delegating to the static method below.
    return provideActivitiesAppointmentsPresenter(module, itProvider.get());
  }

  public static PresenterModule_ProvideActivitiesAppointmentsPresenterFactory create(
      PresenterModule module,
      Provider<ActivitiesAppointmentsPresenter<IActivitiesAppointmentsView, IActivitiesAppointmentsInteractor>> itProvider) {
    return new PresenterModule_ProvideActivitiesAppointmentsPresenterFactory(module, itProvider);
  }

  public static IActivitiesAppointmentsPresenter<IActivitiesAppointmentsView, IActivitiesAppointmentsInteractor> provideActivitiesAppointmentsPresenter(
      PresenterModule instance,
      ActivitiesAppointmentsPresenter<IActivitiesAppointmentsView, IActivitiesAppointmentsInteractor> it) {
    // A null from provideActivitiesAppointmentsPresenter ends in a NullPointerException here, not
    // at the later use site.
    return Preconditions.checkNotNullFromProvides(instance.provideActivitiesAppointmentsPresenter(it));
  }
}
