/*
 * Turns a SearchInteractor from interactorProvider into the ISearchInteractor binding by routing
 * it through PresenterModule.provideSearchInteractor and rejecting a null result.
 */
package com.zalderen.di.module;

import com.zalderen.ui.search.ISearchInteractor;
import com.zalderen.ui.search.SearchInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes SearchInteractor as ISearchInteractor. Nothing is cached here; each get() asks
 * interactorProvider again.
 */
public final class PresenterModule_ProvideSearchInteractorFactory implements Factory<ISearchInteractor> {
  /**
   * Module that performs the conversion; assigned once.
   */
  private final PresenterModule module;

  /**
   * Source of the SearchInteractor passed to the module.
   */
  private final Provider<SearchInteractor> interactorProvider;

  public PresenterModule_ProvideSearchInteractorFactory(PresenterModule module,
      Provider<SearchInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Resolves the interactor, then delegates so both entry points share one null check.
   */
  @Override
  public ISearchInteractor get() {
    return provideSearchInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideSearchInteractorFactory create(PresenterModule module,
      Provider<SearchInteractor> interactorProvider) {
    return new PresenterModule_ProvideSearchInteractorFactory(module, interactorProvider);
  }

  /**
   * Usable without a factory; checkNotNullFromProvides throws NullPointerException when the module
   * returns null.
   */
  public static ISearchInteractor provideSearchInteractor(PresenterModule instance,
      SearchInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchInteractor(interactor));
  }
}
