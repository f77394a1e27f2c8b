/*
 * Produces IWebsiteDetailsInteractor for injection. It takes a WebsiteDetailsInteractor from
 * interactorProvider and returns what PresenterModule.provideWebsiteDetailsInteractor makes of it.
 * The module and provider are fixed at construction and are shared by every call.
 */
package com.zalderen.di.module;

import com.zalderen.ui.website.website_details.details.IWebsiteDetailsInteractor;
import com.zalderen.ui.website.website_details.details.WebsiteDetailsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes WebsiteDetailsInteractor as IWebsiteDetailsInteractor. Nothing is cached here; each
 * get() asks interactorProvider again.
 */
public final class PresenterModule_ProvideWebsiteDetailsInteractorFactory implements Factory<IWebsiteDetailsInteractor> {
  private final PresenterModule module;

  private final Provider<WebsiteDetailsInteractor> interactorProvider;

  public PresenterModule_ProvideWebsiteDetailsInteractorFactory(PresenterModule module,
      Provider<WebsiteDetailsInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IWebsiteDetailsInteractor get() {
    // The provider is asked first and the module second. An exception from either reaches the
    // caller of get() as it is, since nothing here catches it.
    return provideWebsiteDetailsInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideWebsiteDetailsInteractorFactory create(PresenterModule module,
      Provider<WebsiteDetailsInteractor> interactorProvider) {
    return new PresenterModule_ProvideWebsiteDetailsInteractorFactory(module, interactorProvider);
  }

  public static IWebsiteDetailsInteractor provideWebsiteDetailsInteractor(PresenterModule instance,
      WebsiteDetailsInteractor interactor) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWebsiteDetailsInteractor(interactor));
  }
}
