/*
 * Dagger member injector for WebFormsFragment. It keeps a provider of the presenter, and on
 * injectMembers it takes one presenter from that provider and writes it into the fragment's
 * webFormsPresenter field. The static injectWebFormsPresenter does only the field write, so a
 * caller that already holds a presenter can assign it directly.
 */
package com.zalderen.ui.webform;

import com.zalderen.ui.webform.webforms.IWebFormsInteractor;
import com.zalderen.ui.webform.webforms.IWebFormsView;
import com.zalderen.ui.webform.webforms.WebFormsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebFormsFragment_MembersInjector implements MembersInjector<WebFormsFragment> {
  private final Provider<WebFormsPresenter<IWebFormsView, IWebFormsInteractor>>
      webFormsPresenterProvider;

  public WebFormsFragment_MembersInjector(
      Provider<WebFormsPresenter<IWebFormsView, IWebFormsInteractor>> webFormsPresenterProvider) {
    this.webFormsPresenterProvider = webFormsPresenterProvider;
  }

  public static MembersInjector<WebFormsFragment> create(
      Provider<WebFormsPresenter<IWebFormsView, IWebFormsInteractor>> webFormsPresenterProvider) {
    return new WebFormsFragment_MembersInjector(webFormsPresenterProvider);
  }

  @Override
  public void injectMembers(WebFormsFragment instance) {
    // The provider is asked on every injectMembers call, so whether fragments share one presenter
    // depends on how that provider is scoped.
    injectWebFormsPresenter(instance, webFormsPresenterProvider.get());
  }

  public static void injectWebFormsPresenter(WebFormsFragment instance,
      WebFormsPresenter<IWebFormsView, IWebFormsInteractor> webFormsPresenter) {
    // The field is written directly, so it must be visible to this class, which sits in the same
    // package as the fragment.
    instance.webFormsPresenter = webFormsPresenter;
  }
}
