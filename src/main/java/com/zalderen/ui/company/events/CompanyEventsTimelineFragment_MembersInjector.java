/*
 * Sets the events presenter field of a CompanyEventsTimelineFragment for Dagger, taking the value
 * from the stored provider whenever injectMembers runs.
 */
package com.zalderen.ui.company.events;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyEventsTimelineFragment_MembersInjector implements MembersInjector<CompanyEventsTimelineFragment> {
  private final Provider<CompanyEventsPresenter<ICompanyEventsView, ICompanyEventsInteractor>> companyEventsPresenterProvider;

  public CompanyEventsTimelineFragment_MembersInjector(Provider<CompanyEventsPresenter<ICompanyEventsView, ICompanyEventsInteractor>> companyEventsPresenterProvider) {
    this.companyEventsPresenterProvider = companyEventsPresenterProvider;
  }

  public static MembersInjector<CompanyEventsTimelineFragment> create(Provider<CompanyEventsPresenter<ICompanyEventsView, ICompanyEventsInteractor>> companyEventsPresenterProvider) {
    return new CompanyEventsTimelineFragment_MembersInjector(companyEventsPresenterProvider);
  }

  @Override
  public void injectMembers(CompanyEventsTimelineFragment instance) {
    // Each call asks the provider again. Whether that gives a new presenter or a shared one
    // depends on the provider's scope.
    injectCompanyEventsPresenter(instance, companyEventsPresenterProvider.get());
  }

  public static void injectCompanyEventsPresenter(CompanyEventsTimelineFragment instance,
      CompanyEventsPresenter<ICompanyEventsView, ICompanyEventsInteractor> companyEventsPresenter) {
    // The field is assigned directly, so the fragment's field must stay non-private and in this
    // package.
    instance.companyEventsPresenter = companyEventsPresenter;
  }
}
