/*
 * Exposes PresenterModule.provideActivityCompanyInteractor as a Factory whose product is
 * IActivitiesAppointmentsHolderInteractor. The concrete ActivitiesAppointmentsHolderInteractor
 * comes from the held provider. The module method returns it as the interface.
 */
package com.zalderen.di.module;

import com.zalderen.ui.company.activity.holder.ActivitiesAppointmentsHolderInteractor;
import com.zalderen.ui.company.activity.holder.IActivitiesAppointmentsHolderInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideActivityCompanyInteractorFactory implements Factory<IActivitiesAppointmentsHolderInteractor> {
  private final PresenterModule module;

  private final Provider<ActivitiesAppointmentsHolderInteractor> itProvider;

  public PresenterModule_ProvideActivityCompanyInteractorFactory(PresenterModule module,
      Provider<ActivitiesAppointmentsHolderInteractor> itProvider) {
    this.module = module;
    this.itProvider = itProvider;
  }

  @Override
  public IActivitiesAppointmentsHolderInteractor get() {
    // The method name refers to ActivityCompany, but the value handled is the
    // ActivitiesAppointmentsHolderInteractor drawn from itProvider on this call.
    return provideActivityCompanyInteractor(module, itProvider.get());
  }

  public static PresenterModule_ProvideActivityCompanyInteractorFactory create(
      PresenterModule module, Provider<ActivitiesAppointmentsHolderInteractor> itProvider) {
    return new PresenterModule_ProvideActivityCompanyInteractorFactory(module, itProvider);
  }

  public static IActivitiesAppointmentsHolderInteractor provideActivityCompanyInteractor(
      PresenterModule instance, ActivitiesAppointmentsHolderInteractor it) {
    // With the module instance passed explicitly, this works without a factory object. A null
    // return still throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityCompanyInteractor(it));
  }
}
