/*
 * Fills the fragment's websiteDetailsHolderPresenter field. injectMembers gets one presenter from
 * the provider on each call and passes it to the static setter. The setter can also be called
 * directly with an existing presenter, bypassing the provider.
 */
package com.zalderen.ui.website.website_details.holder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebsiteDetailsHolderFragment_MembersInjector implements MembersInjector<WebsiteDetailsHolderFragment> {
  /**
   * Read once on each injectMembers call; whether repeated calls share one presenter depends on
   * what the provider returns.
   */
  private final Provider<WebsiteDetailsHolderPresenter<IWebsiteDetailsHolderView,IWebsiteDetailsHolderInteractor>> websiteDetailsHolderPresenterProvider;

  public WebsiteDetailsHolderFragment_MembersInjector(Provider<WebsiteDetailsHolderPresenter<IWebsiteDetailsHolderView,IWebsiteDetailsHolderInteractor>> websiteDetailsHolderPresenterProvider) {
    this.websiteDetailsHolderPresenterProvider = websiteDetailsHolderPresenterProvider;
  }

  public static MembersInjector<WebsiteDetailsHolderFragment> create(Provider<WebsiteDetailsHolderPresenter<IWebsiteDetailsHolderView,IWebsiteDetailsHolderInteractor>> websiteDetailsHolderPresenterProvider) {
    return new WebsiteDetailsHolderFragment_MembersInjector(websiteDetailsHolderPresenterProvider);
  }

  @Override
  public void injectMembers(WebsiteDetailsHolderFragment instance) {
    injectWebsiteDetailsHolderPresenter(instance, websiteDetailsHolderPresenterProvider.get());
  }

  public static void injectWebsiteDetailsHolderPresenter(WebsiteDetailsHolderFragment instance,
      WebsiteDetailsHolderPresenter<IWebsiteDetailsHolderView,IWebsiteDetailsHolderInteractor> websiteDetailsHolderPresenter) {
    // Writes the field directly, so the field must stay non-private and in this package for this
    // to compile.
    instance.websiteDetailsHolderPresenter = websiteDetailsHolderPresenter;
  }
}
