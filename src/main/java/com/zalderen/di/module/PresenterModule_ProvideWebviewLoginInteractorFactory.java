/*
 * Lets Dagger inject IWebviewLoginInteractor. get() fetches a WebviewLoginInteractor from
 * interactorProvider and returns the result of PresenterModule.provideWebviewLoginInteractor for
 * it, after a null check.
 */
package com.zalderen.di.module;

import com.zalderen.ui.login.webview_login.IWebviewLoginInteractor;
import com.zalderen.ui.login.webview_login.WebviewLoginInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes WebviewLoginInteractor as IWebviewLoginInteractor. Nothing is cached here; each get()
 * asks interactorProvider again.
 */
public final class PresenterModule_ProvideWebviewLoginInteractorFactory implements Factory<IWebviewLoginInteractor> {
  private final PresenterModule module;

  /**
   * This is the source of the concrete interactor. Its own scoping decides whether repeated get()
   * calls share one instance.
   */
  private final Provider<WebviewLoginInteractor> interactorProvider;

  public PresenterModule_ProvideWebviewLoginInteractorFactory(PresenterModule module,
      Provider<WebviewLoginInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IWebviewLoginInteractor get() {
    return provideWebviewLoginInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideWebviewLoginInteractorFactory create(PresenterModule module,
      Provider<WebviewLoginInteractor> interactorProvider) {
    return new PresenterModule_ProvideWebviewLoginInteractorFactory(module, interactorProvider);
  }

  public static IWebviewLoginInteractor provideWebviewLoginInteractor(PresenterModule instance,
      WebviewLoginInteractor interactor) {
    // This method can be used without a factory instance when the module and interactor are
    // already at hand. A null from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWebviewLoginInteractor(interactor));
  }
}
