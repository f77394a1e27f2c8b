/*
 * Supplies a WebsiteDetailsFragment with its presenter. injectMembers asks the held provider for a
 * presenter and hands it to the static injectWebsiteDetailsPresenter, which writes the fragment's
 * package-visible field directly.
 */
package com.zalderen.ui.website.website_details.details;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebsiteDetailsFragment_MembersInjector implements MembersInjector<WebsiteDetailsFragment> {
  private final Provider<WebsiteDetailsPresenter<IWebsiteDetailsView, IWebsiteDetailsInteractor>> websiteDetailsPresenterProvider;

  public WebsiteDetailsFragment_MembersInjector(
      Provider<WebsiteDetailsPresenter<IWebsiteDetailsView, IWebsiteDetailsInteractor>> websiteDetailsPresenterProvider) {
    this.websiteDetailsPresenterProvider = websiteDetailsPresenterProvider;
  }

  public static MembersInjector<WebsiteDetailsFragment> create(
      Provider<WebsiteDetailsPresenter<IWebsiteDetailsView, IWebsiteDetailsInteractor>> websiteDetailsPresenterProvider) {
    return new WebsiteDetailsFragment_MembersInjector(websiteDetailsPresenterProvider);
  }

  @Override
  public void injectMembers(WebsiteDetailsFragment instance) {
    // Each injection calls provider.get() again. Whether fragments share one presenter therefore
    // depends on the provider, not on this class.
    injectWebsiteDetailsPresenter(instance, websiteDetailsPresenterProvider.get());
  }

  public static void injectWebsiteDetailsPresenter(WebsiteDetailsFragment instance,
      WebsiteDetailsPresenter<IWebsiteDetailsView, IWebsiteDetailsInteractor> websiteDetailsPresenter) {
    instance.websiteDetailsPresenter = websiteDetailsPresenter;
  }
}
