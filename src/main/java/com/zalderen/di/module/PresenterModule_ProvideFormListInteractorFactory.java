/*
 * Binds a concrete FormListInteractor to the IFormListInteractor contract. get obtains one
 * interactor from the stored provider, then calls PresenterModule's provide method, which returns
 * it as the interface after a null check.
 */
package com.zalderen.di.module;

import com.zalderen.ui.form.FormListInteractor;
import com.zalderen.ui.form.contract.IFormListInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PresenterModule_ProvideFormListInteractorFactory implements Factory<IFormListInteractor> {
  private final PresenterModule module;

  private final Provider<FormListInteractor> interactorProvider;

  public PresenterModule_ProvideFormListInteractorFactory(PresenterModule module,
      Provider<FormListInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IFormListInteractor get() {
    // No result is cached here, so a fresh provider lookup and module call happen each time.
    return provideFormListInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideFormListInteractorFactory create(PresenterModule module,
      Provider<FormListInteractor> interactorProvider) {
    return new PresenterModule_ProvideFormListInteractorFactory(module, interactorProvider);
  }

  public static IFormListInteractor provideFormListInteractor(PresenterModule instance,
      FormListInteractor interactor) {
    // Usable without a factory instance. A null value returned by the module causes a
    // NullPointerException rather than a null result.
    return Preconditions.checkNotNullFromProvides(instance.provideFormListInteractor(interactor));
  }
}
