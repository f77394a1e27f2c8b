/*
 * Dagger members injector for WebviewLoginFragment. It holds a provider for the presenter, and
 * injectMembers takes an instance from that provider and writes it into the fragment's
 * package-visible field. Other generated code can set the field directly through the static
 * helper.
 */
package com.zalderen.ui.login.webview_login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebviewLoginFragment_MembersInjector implements MembersInjector<WebviewLoginFragment> {
   private final Provider<WebviewLoginPresenter<IWebviewLoginView, IWebviewLoginInteractor>> webviewLoginPresenterProvider;

   public WebviewLoginFragment_MembersInjector(Provider<WebviewLoginPresenter<IWebviewLoginView, IWebviewLoginInteractor>> webviewLoginPresenterProvider) {
      this.webviewLoginPresenterProvider = webviewLoginPresenterProvider;
   }

   public static MembersInjector<WebviewLoginFragment> create(Provider<WebviewLoginPresenter<IWebviewLoginView, IWebviewLoginInteractor>> webviewLoginPresenterProvider) {
      return new WebviewLoginFragment_MembersInjector(webviewLoginPresenterProvider);
   }

   @Override
   public void injectMembers(WebviewLoginFragment instance) {
      // The provider is asked again on every call, so whether the presenter is shared depends on
      // the binding's scope.
      injectWebviewLoginPresenter(instance, webviewLoginPresenterProvider.get());
   }

   public static void injectWebviewLoginPresenter(WebviewLoginFragment instance, WebviewLoginPresenter<IWebviewLoginView, IWebviewLoginInteractor> webviewLoginPresenter) {
      instance.webviewLoginPresenter = webviewLoginPresenter;
   }
}
