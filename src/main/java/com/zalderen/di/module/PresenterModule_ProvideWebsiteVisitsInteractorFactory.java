/*
 * Binds IWebsiteVisitsInteractor for Dagger by routing a WebsiteVisitsInteractor from
 * interactorProvider through PresenterModule.provideWebsiteVisitsInteractor. Construction only
 * stores references. All the work happens in get(), which repeats the full provider and module
 * call each time.
 */
package com.zalderen.di.module;

import com.zalderen.ui.website.website_visits.IWebsiteVisitsInteractor;
import com.zalderen.ui.website.website_visits.WebsiteVisitsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes WebsiteVisitsInteractor as IWebsiteVisitsInteractor. Nothing is cached here; each get()
 * asks interactorProvider again.
 */
public final class PresenterModule_ProvideWebsiteVisitsInteractorFactory implements Factory<IWebsiteVisitsInteractor> {
  private final PresenterModule module;

  private final Provider<WebsiteVisitsInteractor> interactorProvider;

  public PresenterModule_ProvideWebsiteVisitsInteractorFactory(PresenterModule module,
      Provider<WebsiteVisitsInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IWebsiteVisitsInteractor get() {
    return provideWebsiteVisitsInteractor(module, interactorProvider.get());
  }

  /**
   * Same as calling the constructor with the same two arguments.
   */
  public static PresenterModule_ProvideWebsiteVisitsInteractorFactory create(PresenterModule module,
      Provider<WebsiteVisitsInteractor> interactorProvider) {
    return new PresenterModule_ProvideWebsiteVisitsInteractorFactory(module, interactorProvider);
  }

  public static IWebsiteVisitsInteractor provideWebsiteVisitsInteractor(PresenterModule instance,
      WebsiteVisitsInteractor interactor) {
    // checkNotNullFromProvides passes a non-null result through and throws a NullPointerException
    // for null, so callers of this method never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideWebsiteVisitsInteractor(interactor));
  }
}
