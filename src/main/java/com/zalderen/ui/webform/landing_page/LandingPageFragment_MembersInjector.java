/*
 * Sets the presenter field of a landing page fragment. injectMembers takes a presenter from the
 * provider on every call and passes it to the static injectLandingPagePresenter. That method
 * writes the field directly, which is why the field must be visible within this package.
 */
package com.zalderen.ui.webform.landing_page;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LandingPageFragment_MembersInjector implements MembersInjector<LandingPageFragment> {
  private final Provider<LandingPagePresenter<ILandingPageView, ILandingPageInteractor>> landingPagePresenterProvider;

  public LandingPageFragment_MembersInjector(
      Provider<LandingPagePresenter<ILandingPageView, ILandingPageInteractor>> landingPagePresenterProvider) {
    this.landingPagePresenterProvider = landingPagePresenterProvider;
  }

  public static MembersInjector<LandingPageFragment> create(
      Provider<LandingPagePresenter<ILandingPageView, ILandingPageInteractor>> landingPagePresenterProvider) {
    return new LandingPageFragment_MembersInjector(landingPagePresenterProvider);
  }

  @Override
  public void injectMembers(LandingPageFragment instance) {
    injectLandingPagePresenter(instance, landingPagePresenterProvider.get());
  }

  public static void injectLandingPagePresenter(LandingPageFragment instance,
      LandingPagePresenter<ILandingPageView, ILandingPageInteractor> landingPagePresenter) {
    instance.landingPagePresenter = landingPagePresenter;
  }
}
