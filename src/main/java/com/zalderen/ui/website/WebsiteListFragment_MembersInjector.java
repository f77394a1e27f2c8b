/*
 * Fills WebsiteListFragment's presenter field from a Dagger Provider. injectMembers takes a value
 * from the provider on each call and assigns it straight to the field, so the field must be
 * visible within the package and cannot be private.
 */
package com.zalderen.ui.website;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebsiteListFragment_MembersInjector implements MembersInjector<WebsiteListFragment> {
  private final Provider<WebsitePresenter<IWebsiteView, IWebsiteInteractor>> websitePresenterProvider;

  public WebsiteListFragment_MembersInjector(
      Provider<WebsitePresenter<IWebsiteView, IWebsiteInteractor>> websitePresenterProvider) {
    this.websitePresenterProvider = websitePresenterProvider;
  }

  public static MembersInjector<WebsiteListFragment> create(
      Provider<WebsitePresenter<IWebsiteView, IWebsiteInteractor>> websitePresenterProvider) {
    return new WebsiteListFragment_MembersInjector(websitePresenterProvider);
  }

  @Override
  public void injectMembers(WebsiteListFragment instance) {
    // Each call asks the provider again, so whether fragments share a presenter depends on how
    // that provider is scoped.
    injectWebsitePresenter(instance, websitePresenterProvider.get());
  }

  public static void injectWebsitePresenter(WebsiteListFragment instance,
      WebsitePresenter<IWebsiteView, IWebsiteInteractor> websitePresenter) {
    instance.websitePresenter = websitePresenter;
  }
}
