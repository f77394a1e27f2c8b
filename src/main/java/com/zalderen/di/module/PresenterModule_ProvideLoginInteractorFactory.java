/*
 * Provides ILoginInteractor for injection. get() fetches a LoginInteractor, runs it through
 * PresenterModule.provideLoginInteractor, and returns the result only if it is non-null.
 */
package com.zalderen.di.module;

import com.zalderen.ui.login.ILoginInteractor;
import com.zalderen.ui.login.LoginInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes LoginInteractor as ILoginInteractor. Nothing is cached here; each get() asks
 * interactorProvider again.
 */
public final class PresenterModule_ProvideLoginInteractorFactory implements Factory<ILoginInteractor> {
  private final PresenterModule module;

  /**
   * Called before the module method runs. Its binding decides whether a LoginInteractor instance
   * is shared between calls.
   */
  private final Provider<LoginInteractor> interactorProvider;

  public PresenterModule_ProvideLoginInteractorFactory(PresenterModule module,
      Provider<LoginInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ILoginInteractor get() {
    return provideLoginInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideLoginInteractorFactory create(PresenterModule module,
      Provider<LoginInteractor> interactorProvider) {
    return new PresenterModule_ProvideLoginInteractorFactory(module, interactorProvider);
  }

  /**
   * Public and static, so the conversion can be applied to an existing LoginInteractor without
   * constructing this factory. A null result throws NullPointerException.
   */
  public static ILoginInteractor provideLoginInteractor(PresenterModule instance,
      LoginInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginInteractor(interactor));
  }
}
