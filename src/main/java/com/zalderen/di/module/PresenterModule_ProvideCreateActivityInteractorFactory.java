/*
 * Turns a Provider of CreateActivityInteractor into a Factory of ICreateActivityInteractor. get()
 * pulls an interactor, pairs it with the stored module, and returns whatever the module's provide
 * method yields, after the static helper checks that it is not null.
 */
package com.zalderen.di.module;

import com.zalderen.ui.create.activity.CreateActivityInteractor;
import com.zalderen.ui.create.activity.ICreateActivityInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes CreateActivityInteractor as ICreateActivityInteractor. Nothing is cached here; each
 * get() asks interactorProvider again.
 */
public final class PresenterModule_ProvideCreateActivityInteractorFactory implements Factory<ICreateActivityInteractor> {
  private final PresenterModule module;

  /**
   * Supplies the concrete interactor; queried once on every get().
   */
  private final Provider<CreateActivityInteractor> interactorProvider;

  public PresenterModule_ProvideCreateActivityInteractorFactory(PresenterModule module,
      Provider<CreateActivityInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ICreateActivityInteractor get() {
    return provideCreateActivityInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideCreateActivityInteractorFactory create(PresenterModule module,
      Provider<CreateActivityInteractor> interactorProvider) {
    return new PresenterModule_ProvideCreateActivityInteractorFactory(module, interactorProvider);
  }

  public static ICreateActivityInteractor provideCreateActivityInteractor(PresenterModule instance,
      CreateActivityInteractor interactor) {
    // A null return from provideCreateActivityInteractor makes checkNotNullFromProvides throw a
    // NullPointerException instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideCreateActivityInteractor(interactor));
  }
}
