/*
 * Supplies the company view presenter under its interface type ICompanyViewPresenter<ICompanyView,
 * ICompanyViewInteractor>. get() takes a CompanyViewPresenter with the same type arguments from
 * presenterProvider and passes it to the module's providerCompanyViewPresenter. It returns the
 * result only if that result is not null. The static create and providerCompanyViewPresenter
 * methods build the factory, or run the module call with the same null check, without an instance.
 */
package com.zalderen.di.module;

import com.zalderen.ui.company.company_view.CompanyViewPresenter;
import com.zalderen.ui.company.company_view.ICompanyView;
import com.zalderen.ui.company.company_view.ICompanyViewInteractor;
import com.zalderen.ui.company.company_view.ICompanyViewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityPresenterModule_ProviderCompanyViewPresenterFactory implements Factory<ICompanyViewPresenter<ICompanyView, ICompanyViewInteractor>> {
  private final ActivityPresenterModule module;

  /**
   * The generic arguments must match those of the module method's parameter, so this provider
   * yields exactly the concrete type the module accepts.
   */
  private final Provider<CompanyViewPresenter<ICompanyView, ICompanyViewInteractor>> presenterProvider;

  public ActivityPresenterModule_ProviderCompanyViewPresenterFactory(
      ActivityPresenterModule module,
      Provider<CompanyViewPresenter<ICompanyView, ICompanyViewInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ICompanyViewPresenter<ICompanyView, ICompanyViewInteractor> get() {
    // No presenter is kept between calls, so every get() asks presenterProvider again, and any
    // sharing depends on that provider.
    return providerCompanyViewPresenter(module, presenterProvider.get());
  }

  public static ActivityPresenterModule_ProviderCompanyViewPresenterFactory create(
      ActivityPresenterModule module,
      Provider<CompanyViewPresenter<ICompanyView, ICompanyViewInteractor>> presenterProvider) {
    return new ActivityPresenterModule_ProviderCompanyViewPresenterFactory(module, presenterProvider);
  }

  public static ICompanyViewPresenter<ICompanyView, ICompanyViewInteractor> providerCompanyViewPresenter(
      ActivityPresenterModule instance,
      CompanyViewPresenter<ICompanyView, ICompanyViewInteractor> presenter) {
    // Because the module returns its argument unchanged, this throws NullPointerException with
    // this message only if presenterProvider gave null.
    return Preconditions.checkNotNull(instance.providerCompanyViewPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
