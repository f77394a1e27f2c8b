/*
 * Exposes a LeadsInteractor as ILeadsInteractor. get takes an interactor from the stored provider,
 * passes it through PresenterModule's provideLeadsInteractor, and returns the value after a null
 * check.
 */
package com.zalderen.di.module;

import com.zalderen.ui.leads.ILeadsInteractor;
import com.zalderen.ui.leads.LeadsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PresenterModule_ProvideLeadsInteractorFactory implements Factory<ILeadsInteractor> {
  private final PresenterModule module;

  // This is consulted on every get call. Whether calls share an interactor depends on this
  // provider, not on the factory.
  private final Provider<LeadsInteractor> interactorProvider;

  public PresenterModule_ProvideLeadsInteractorFactory(PresenterModule module,
      Provider<LeadsInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ILeadsInteractor get() {
    // Both steps run on each call: a fresh provider lookup, then the module mapping.
    return provideLeadsInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideLeadsInteractorFactory create(PresenterModule module,
      Provider<LeadsInteractor> interactorProvider) {
    return new PresenterModule_ProvideLeadsInteractorFactory(module, interactorProvider);
  }

  public static ILeadsInteractor provideLeadsInteractor(PresenterModule instance,
      LeadsInteractor interactor) {
    // Callable without a factory instance. A null from the module raises NullPointerException
    // instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideLeadsInteractor(interactor));
  }
}
