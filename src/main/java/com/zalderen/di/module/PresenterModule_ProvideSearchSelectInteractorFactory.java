/*
 * Turns a SearchSelectInteractor from interactorProvider into the ISearchSelectInteractor binding
 * by routing it through PresenterModule.provideSearchSelectInteractor and rejecting a null result.
 */
package com.zalderen.di.module;

import com.zalderen.ui.search_select.ISearchSelectInteractor;
import com.zalderen.ui.search_select.SearchSelectInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes SearchSelectInteractor as ISearchSelectInteractor. Nothing is cached here; each get()
 * asks interactorProvider again.
 */
public final class PresenterModule_ProvideSearchSelectInteractorFactory implements Factory<ISearchSelectInteractor> {
  /**
   * Module whose provide method maps SearchSelectInteractor to its interface; fixed at
   * construction.
   */
  private final PresenterModule module;

  /**
   * Supplies the concrete interactor that each get() hands to the module.
   */
  private final Provider<SearchSelectInteractor> interactorProvider;

  public PresenterModule_ProvideSearchSelectInteractorFactory(PresenterModule module,
      Provider<SearchSelectInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Obtains the interactor before calling the module, reusing the static method's null check.
   */
  @Override
  public ISearchSelectInteractor get() {
    return provideSearchSelectInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideSearchSelectInteractorFactory create(PresenterModule module,
      Provider<SearchSelectInteractor> interactorProvider) {
    return new PresenterModule_ProvideSearchSelectInteractorFactory(module, interactorProvider);
  }

  /**
   * Static entry needing no factory instance; checkNotNullFromProvides throws NullPointerException
   * if the module returns null.
   */
  public static ISearchSelectInteractor provideSearchSelectInteractor(PresenterModule instance,
      SearchSelectInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchSelectInteractor(interactor));
  }
}
