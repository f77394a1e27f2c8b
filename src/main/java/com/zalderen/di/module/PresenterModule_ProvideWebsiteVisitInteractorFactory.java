/*
 * Supplies IWebsiteVisitInteractor for injection. get() asks interactorProvider for a
 * WebsiteVisitInteractor, then calls PresenterModule.provideWebsiteVisitInteractor with it. The
 * module's answer, after a null check, is what gets injected.
 */
package com.zalderen.di.module;

import com.zalderen.ui.website.website_visit.IWebsiteVisitInteractor;
import com.zalderen.ui.website.website_visit.WebsiteVisitInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes WebsiteVisitInteractor as IWebsiteVisitInteractor. Nothing is cached here; each get()
 * asks interactorProvider again.
 */
public final class PresenterModule_ProvideWebsiteVisitInteractorFactory implements Factory<IWebsiteVisitInteractor> {
  /**
   * The module is kept for the lifetime of the factory, so every get() goes through the same
   * module object.
   */
  private final PresenterModule module;

  private final Provider<WebsiteVisitInteractor> interactorProvider;

  public PresenterModule_ProvideWebsiteVisitInteractorFactory(PresenterModule module,
      Provider<WebsiteVisitInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IWebsiteVisitInteractor get() {
    // The provider is called here and not in the constructor, so the interactor is built only when
    // something asks for it.
    return provideWebsiteVisitInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideWebsiteVisitInteractorFactory create(PresenterModule module,
      Provider<WebsiteVisitInteractor> interactorProvider) {
    return new PresenterModule_ProvideWebsiteVisitInteractorFactory(module, interactorProvider);
  }

  public static IWebsiteVisitInteractor provideWebsiteVisitInteractor(PresenterModule instance,
      WebsiteVisitInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideWebsiteVisitInteractor(interactor));
  }
}
