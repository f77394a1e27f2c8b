/*
 * Serves ICompanyEventsInteractor from a Provider of CompanyEventsInteractor. get() draws one
 * interactor, passes it with the stored module to the static provide method, and returns the
 * module's answer once it is confirmed non-null.
 */
package com.zalderen.di.module;

import com.zalderen.ui.company.events.CompanyEventsInteractor;
import com.zalderen.ui.company.events.ICompanyEventsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes CompanyEventsInteractor as ICompanyEventsInteractor. Nothing is cached here; each get()
 * asks interactorProvider again.
 */
public final class PresenterModule_ProvideCompanyEventsInteractorFactory implements Factory<ICompanyEventsInteractor> {
  private final PresenterModule module;

  private final Provider<CompanyEventsInteractor> interactorProvider;

  public PresenterModule_ProvideCompanyEventsInteractorFactory(PresenterModule module,
      Provider<CompanyEventsInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ICompanyEventsInteractor get() {
    // The provider runs first, and the module method sees whatever instance the provider chose to
    // return.
    return provideCompanyEventsInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideCompanyEventsInteractorFactory create(PresenterModule module,
      Provider<CompanyEventsInteractor> interactorProvider) {
    return new PresenterModule_ProvideCompanyEventsInteractorFactory(module, interactorProvider);
  }

  public static ICompanyEventsInteractor provideCompanyEventsInteractor(PresenterModule instance,
      CompanyEventsInteractor interactor) {
    // Static entry for callers that already hold an interactor. A null from the module method
    // makes checkNotNullFromProvides throw a NullPointerException, so no null leaves this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideCompanyEventsInteractor(interactor));
  }
}
