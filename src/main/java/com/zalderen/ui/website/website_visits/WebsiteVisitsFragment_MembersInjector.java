/*
 * Sets the fragment's websiteVisitsPresenter field for Dagger. injectMembers takes one presenter
 * from the stored provider and passes it to the static injectWebsiteVisitsPresenter, which writes
 * the field directly. The direct write works because the injector shares the fragment's package
 * and the field is not private. The presenter must be in place before onViewCreated calls onAttach
 * on it.
 */
package com.zalderen.ui.website.website_visits;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebsiteVisitsFragment_MembersInjector implements MembersInjector<WebsiteVisitsFragment> {
  private final Provider<WebsiteVisitsPresenter<IWebsiteVisitsView, IWebsiteVisitsInteractor>> websiteVisitsPresenterProvider;

  public WebsiteVisitsFragment_MembersInjector(
      Provider<WebsiteVisitsPresenter<IWebsiteVisitsView, IWebsiteVisitsInteractor>> websiteVisitsPresenterProvider) {
    this.websiteVisitsPresenterProvider = websiteVisitsPresenterProvider;
  }

  public static MembersInjector<WebsiteVisitsFragment> create(
      Provider<WebsiteVisitsPresenter<IWebsiteVisitsView, IWebsiteVisitsInteractor>> websiteVisitsPresenterProvider) {
    return new WebsiteVisitsFragment_MembersInjector(websiteVisitsPresenterProvider);
  }

  @Override
  public void injectMembers(WebsiteVisitsFragment instance) {
    // A new provider call on each injection, so sharing depends on the provider's scope.
    injectWebsiteVisitsPresenter(instance, websiteVisitsPresenterProvider.get());
  }

  public static void injectWebsiteVisitsPresenter(WebsiteVisitsFragment instance,
      WebsiteVisitsPresenter<IWebsiteVisitsView, IWebsiteVisitsInteractor> websiteVisitsPresenter) {
    instance.websiteVisitsPresenter = websiteVisitsPresenter;
  }
}
