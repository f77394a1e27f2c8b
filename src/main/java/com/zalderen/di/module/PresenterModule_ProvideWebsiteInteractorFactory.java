/*
 * Gives Dagger an IWebsiteInteractor. On every get(), the concrete WebsiteInteractor comes from
 * interactorProvider, and PresenterModule.provideWebsiteInteractor turns it into the bound value.
 */
package com.zalderen.di.module;

import com.zalderen.ui.website.IWebsiteInteractor;
import com.zalderen.ui.website.WebsiteInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes WebsiteInteractor as IWebsiteInteractor. Nothing is cached here; each get() asks
 * interactorProvider again.
 */
public final class PresenterModule_ProvideWebsiteInteractorFactory implements Factory<IWebsiteInteractor> {
  private final PresenterModule module;

  private final Provider<WebsiteInteractor> interactorProvider;

  public PresenterModule_ProvideWebsiteInteractorFactory(PresenterModule module,
      Provider<WebsiteInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IWebsiteInteractor get() {
    return provideWebsiteInteractor(module, interactorProvider.get());
  }

  /**
   * This static entry only stores the two arguments and does no work until get() is called.
   */
  public static PresenterModule_ProvideWebsiteInteractorFactory create(PresenterModule module,
      Provider<WebsiteInteractor> interactorProvider) {
    return new PresenterModule_ProvideWebsiteInteractorFactory(module, interactorProvider);
  }

  public static IWebsiteInteractor provideWebsiteInteractor(PresenterModule instance,
      WebsiteInteractor interactor) {
    // A null from the module method never escapes, because checkNotNullFromProvides throws in its
    // place.
    return Preconditions.checkNotNullFromProvides(instance.provideWebsiteInteractor(interactor));
  }
}
