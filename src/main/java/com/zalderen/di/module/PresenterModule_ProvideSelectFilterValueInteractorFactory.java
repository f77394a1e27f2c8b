/*
 * Turns a SelectFilterValueInteractor from interactorProvider into the
 * ISelectFilterValueInteractor binding by routing it through
 * PresenterModule.provideSelectFilterValueInteractor and rejecting a null result.
 */
package com.zalderen.di.module;

import com.zalderen.filters.select_filter_value.ISelectFilterValueInteractor;
import com.zalderen.filters.select_filter_value.SelectFilterValueInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes SelectFilterValueInteractor as ISelectFilterValueInteractor. Nothing is cached here;
 * each get() asks interactorProvider again.
 */
public final class PresenterModule_ProvideSelectFilterValueInteractorFactory implements Factory<ISelectFilterValueInteractor> {
  /**
   * Module that performs the conversion; set once when the factory is built.
   */
  private final PresenterModule module;

  /**
   * Source of the concrete filter-value interactor; its scoping decides whether calls share an
   * instance.
   */
  private final Provider<SelectFilterValueInteractor> interactorProvider;

  public PresenterModule_ProvideSelectFilterValueInteractorFactory(PresenterModule module,
      Provider<SelectFilterValueInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Resolves the dependency first, so a provider failure surfaces before the module is called.
   */
  @Override
  public ISelectFilterValueInteractor get() {
    return provideSelectFilterValueInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideSelectFilterValueInteractorFactory create(PresenterModule module,
      Provider<SelectFilterValueInteractor> interactorProvider) {
    return new PresenterModule_ProvideSelectFilterValueInteractorFactory(module, interactorProvider);
  }

  /**
   * Callable without a factory instance; checkNotNullFromProvides throws NullPointerException when
   * the module returns null.
   */
  public static ISelectFilterValueInteractor provideSelectFilterValueInteractor(PresenterModule instance,
      SelectFilterValueInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideSelectFilterValueInteractor(interactor));
  }
}
