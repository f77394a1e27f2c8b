/*
 * Adapts PresenterModule.provideActivitiesInteractor to a Factory of IActivitiesInteractor. get()
 * takes an ActivitiesInteractor from the held provider and returns what the module method makes of
 * it.
 */
package com.zalderen.di.module;

import com.zalderen.ui.activities.ActivitiesInteractor;
import com.zalderen.ui.activities.IActivitiesInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideActivitiesInteractorFactory implements Factory<IActivitiesInteractor> {
  private final PresenterModule module;

  private final Provider<ActivitiesInteractor> itProvider;

  public PresenterModule_ProvideActivitiesInteractorFactory(PresenterModule module,
      Provider<ActivitiesInteractor> itProvider) {
    this.module = module;
    this.itProvider = itProvider;
  }

  @Override
  public IActivitiesInteractor get() {
    // The provider is read on every call, so the factory adds no caching of its own.
    return provideActivitiesInteractor(module, itProvider.get());
  }

  public static PresenterModule_ProvideActivitiesInteractorFactory create(PresenterModule module,
      Provider<ActivitiesInteractor> itProvider) {
    return new PresenterModule_ProvideActivitiesInteractorFactory(module, itProvider);
  }

  public static IActivitiesInteractor provideActivitiesInteractor(PresenterModule instance,
      ActivitiesInteractor it) {
    // The static entry point needs the module instance because provideActivitiesInteractor is not
    // static. Null results are rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideActivitiesInteractor(it));
  }
}
