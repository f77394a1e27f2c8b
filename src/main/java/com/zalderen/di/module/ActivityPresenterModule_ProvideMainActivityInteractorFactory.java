/*
 * Serves IMainActivityInteractor by taking a MainActivityInteractor from interactorProvider and
 * routing it through the module's provideMainActivityInteractor. get() is the path used at
 * injection time. The static create and provideMainActivityInteractor methods offer the same
 * construction and null-checked call without an existing factory.
 */
package com.zalderen.di.module;

import com.zalderen.ui.main.IMainActivityInteractor;
import com.zalderen.ui.main.MainActivityInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityPresenterModule_ProvideMainActivityInteractorFactory implements Factory<IMainActivityInteractor> {
  private final ActivityPresenterModule module;

  private final Provider<MainActivityInteractor> interactorProvider;

  public ActivityPresenterModule_ProvideMainActivityInteractorFactory(
      ActivityPresenterModule module, Provider<MainActivityInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IMainActivityInteractor get() {
    // Nothing is cached here: each call fetches from interactorProvider first, then runs the
    // module method on that value.
    return provideMainActivityInteractor(module, interactorProvider.get());
  }

  public static ActivityPresenterModule_ProvideMainActivityInteractorFactory create(
      ActivityPresenterModule module, Provider<MainActivityInteractor> interactorProvider) {
    return new ActivityPresenterModule_ProvideMainActivityInteractorFactory(module, interactorProvider);
  }

  public static IMainActivityInteractor provideMainActivityInteractor(ActivityPresenterModule instance,
      MainActivityInteractor interactor) {
    // Rejects a null result with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideMainActivityInteractor(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
