/*
 * Binds IWebsiteDetailsHolderInteractor for Dagger. Each get() pulls a
 * WebsiteDetailsHolderInteractor from interactorProvider and runs it through
 * PresenterModule.provideWebsiteDetailsHolderInteractor. That module method, not this class,
 * decides which object is bound.
 */
package com.zalderen.di.module;

import com.zalderen.ui.website.website_details.holder.IWebsiteDetailsHolderInteractor;
import com.zalderen.ui.website.website_details.holder.WebsiteDetailsHolderInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes WebsiteDetailsHolderInteractor as IWebsiteDetailsHolderInteractor. Nothing is cached
 * here; each get() asks interactorProvider again.
 */
public final class PresenterModule_ProvideWebsiteDetailsHolderInteractorFactory implements Factory<IWebsiteDetailsHolderInteractor> {
  private final PresenterModule module;

  /**
   * Any scoping of the concrete interactor belongs to this provider, because the factory adds none
   * of its own.
   */
  private final Provider<WebsiteDetailsHolderInteractor> interactorProvider;

  public PresenterModule_ProvideWebsiteDetailsHolderInteractorFactory(PresenterModule module,
      Provider<WebsiteDetailsHolderInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IWebsiteDetailsHolderInteractor get() {
    return provideWebsiteDetailsHolderInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideWebsiteDetailsHolderInteractorFactory create(PresenterModule module,
      Provider<WebsiteDetailsHolderInteractor> interactorProvider) {
    return new PresenterModule_ProvideWebsiteDetailsHolderInteractorFactory(module, interactorProvider);
  }

  public static IWebsiteDetailsHolderInteractor provideWebsiteDetailsHolderInteractor(PresenterModule instance,
      WebsiteDetailsHolderInteractor interactor) {
    // The static form lets a caller run the module method with an interactor it already holds. A
    // null result throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideWebsiteDetailsHolderInteractor(interactor));
  }
}
