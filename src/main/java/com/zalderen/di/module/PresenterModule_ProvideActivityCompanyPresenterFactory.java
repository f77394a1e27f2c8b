/*
 * Builds IActivitiesAppointmentsHolderPresenter<IActivitiesAppointmentsHolderView,
 * IActivitiesAppointmentsHolderInteractor> by way of
 * PresenterModule.provideActivityCompanyPresenter. The factory holds the module and a provider of
 * the concrete ActivitiesAppointmentsHolderPresenter with matching type arguments. On each get()
 * it fetches one presenter, hands it to the module, and returns the non-null result. A caller that
 * already has a presenter can go straight to the static method and skip the provider. create() and
 * the constructor both expect the module first and the provider second.
 */
package com.zalderen.di.module;

import com.zalderen.ui.company.activity.holder.ActivitiesAppointmentsHolderPresenter;
import com.zalderen.ui.company.activity.holder.IActivitiesAppointmentsHolderInteractor;
import com.zalderen.ui.company.activity.holder.IActivitiesAppointmentsHolderPresenter;
import com.zalderen.ui.company.activity.holder.IActivitiesAppointmentsHolderView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideActivityCompanyPresenterFactory implements Factory<IActivitiesAppointmentsHolderPresenter<IActivitiesAppointmentsHolderView, IActivitiesAppointmentsHolderInteractor>> {
  private final PresenterModule module;

  /**
   * The provider's type is the concrete holder presenter with its view and interactor types fixed.
   * Mismatched type arguments would make it a different key from the one this factory consumes.
   */
  private final Provider<ActivitiesAppointmentsHolderPresenter<IActivitiesAppointmentsHolderView, IActivitiesAppointmentsHolderInteractor>> itProvider;

  public PresenterModule_ProvideActivityCompanyPresenterFactory(PresenterModule module,
      Provider<ActivitiesAppointmentsHolderPresenter<IActivitiesAppointmentsHolderView, IActivitiesAppointmentsHolderInteractor>> itProvider) {
    this.module = module;
    this.itProvider = itProvider;
  }

  @Override
  public IActivitiesAppointmentsHolderPresenter<IActivitiesAppointmentsHolderView, IActivitiesAppointmentsHolderInteractor> get() {
    // Despite the ActivityCompany naming, this call both obtains and returns holder-presenter
    // types; only the wrapping changes from concrete to interface.
    return provideActivityCompanyPresenter(module, itProvider.get());
  }

  public static PresenterModule_ProvideActivityCompanyPresenterFactory create(
      PresenterModule module,
      Provider<ActivitiesAppointmentsHolderPresenter<IActivitiesAppointmentsHolderView, IActivitiesAppointmentsHolderInteractor>> itProvider) {
    return new PresenterModule_ProvideActivityCompanyPresenterFactory(module, itProvider);
  }

  public static IActivitiesAppointmentsHolderPresenter<IActivitiesAppointmentsHolderView, IActivitiesAppointmentsHolderInteractor> provideActivityCompanyPresenter(
      PresenterModule instance,
      ActivitiesAppointmentsHolderPresenter<IActivitiesAppointmentsHolderView, IActivitiesAppointmentsHolderInteractor> it) {
    // The module method result is checked for null, and a NullPointerException is thrown if it is
    // missing.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityCompanyPresenter(it));
  }
}
