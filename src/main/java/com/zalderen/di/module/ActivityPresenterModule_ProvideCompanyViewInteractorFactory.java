/*
 * Supplies ICompanyViewInteractor on request. get() pulls a CompanyViewInteractor from
 * interactorProvider, passes it through the module's provideCompanyViewInteractor, and returns the
 * result after a null check. The static create and provideCompanyViewInteractor methods let
 * callers build the factory or run the same step without holding an instance.
 */
package com.zalderen.di.module;

import com.zalderen.ui.company.company_view.CompanyViewInteractor;
import com.zalderen.ui.company.company_view.ICompanyViewInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityPresenterModule_ProvideCompanyViewInteractorFactory implements Factory<ICompanyViewInteractor> {
  private final ActivityPresenterModule module;

  private final Provider<CompanyViewInteractor> interactorProvider;

  public ActivityPresenterModule_ProvideCompanyViewInteractorFactory(
      ActivityPresenterModule module, Provider<CompanyViewInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ICompanyViewInteractor get() {
    // No instance is kept here, so each call asks interactorProvider again, and any reuse depends
    // on that provider.
    return provideCompanyViewInteractor(module, interactorProvider.get());
  }

  public static ActivityPresenterModule_ProvideCompanyViewInteractorFactory create(
      ActivityPresenterModule module, Provider<CompanyViewInteractor> interactorProvider) {
    return new ActivityPresenterModule_ProvideCompanyViewInteractorFactory(module, interactorProvider);
  }

  public static ICompanyViewInteractor provideCompanyViewInteractor(ActivityPresenterModule instance,
      CompanyViewInteractor interactor) {
    // A null from the module method throws NullPointerException with this message instead of
    // reaching the injection point.
    return Preconditions.checkNotNull(instance.provideCompanyViewInteractor(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
