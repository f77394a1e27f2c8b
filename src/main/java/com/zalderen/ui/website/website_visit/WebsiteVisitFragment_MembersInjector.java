/*
 * Sets the fragment's presenter field for dependency injection. injectMembers takes one presenter
 * from the provider on each call and assigns it to the field directly. This works because the
 * field is package-private and this class is in the same package. Whether each call gets a new or
 * a shared presenter depends on the provider's binding.
 */
package com.zalderen.ui.website.website_visit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebsiteVisitFragment_MembersInjector implements MembersInjector<WebsiteVisitFragment> {
  private final Provider<WebsiteVisitPresenter<IWebsiteVisitView, IWebsiteVisitInteractor>> websiteVisitPresenterProvider;

  public WebsiteVisitFragment_MembersInjector(Provider<WebsiteVisitPresenter<IWebsiteVisitView, IWebsiteVisitInteractor>> websiteVisitPresenterProvider) {
    this.websiteVisitPresenterProvider = websiteVisitPresenterProvider;
  }

  public static MembersInjector<WebsiteVisitFragment> create(Provider<WebsiteVisitPresenter<IWebsiteVisitView, IWebsiteVisitInteractor>> websiteVisitPresenterProvider) {
    return new WebsiteVisitFragment_MembersInjector(websiteVisitPresenterProvider);
  }

  @Override
  public void injectMembers(WebsiteVisitFragment instance) {
    injectWebsiteVisitPresenter(instance, websiteVisitPresenterProvider.get());
  }

  /**
   * Static, so the field can also be set with a presenter obtained elsewhere, without a provider.
   */
  public static void injectWebsiteVisitPresenter(WebsiteVisitFragment instance,
      WebsiteVisitPresenter<IWebsiteVisitView, IWebsiteVisitInteractor> websiteVisitPresenter) {
    instance.websiteVisitPresenter = websiteVisitPresenter;
  }
}
