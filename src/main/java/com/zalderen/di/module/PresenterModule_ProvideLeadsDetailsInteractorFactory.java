/*
 * Binds a concrete LeadsDetailsInteractor to ILeadsDetailsInteractor. Every get pulls an
 * interactor from the stored provider and passes it to PresenterModule, and whatever the module
 * returns is null-checked and handed back.
 */
package com.zalderen.di.module;

import com.zalderen.ui.leads.details.ILeadsDetailsInteractor;
import com.zalderen.ui.leads.details.LeadsDetailsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PresenterModule_ProvideLeadsDetailsInteractorFactory implements Factory<ILeadsDetailsInteractor> {
  private final PresenterModule module;

  // This is read once per get call. The factory holds no interactor, so lifetime is set by this
  // provider.
  private final Provider<LeadsDetailsInteractor> interactorProvider;

  public PresenterModule_ProvideLeadsDetailsInteractorFactory(PresenterModule module,
      Provider<LeadsDetailsInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ILeadsDetailsInteractor get() {
    // The module instance stays fixed, while the interactor argument is resolved again on each
    // call.
    return provideLeadsDetailsInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideLeadsDetailsInteractorFactory create(PresenterModule module,
      Provider<LeadsDetailsInteractor> interactorProvider) {
    return new PresenterModule_ProvideLeadsDetailsInteractorFactory(module, interactorProvider);
  }

  public static ILeadsDetailsInteractor provideLeadsDetailsInteractor(PresenterModule instance,
      LeadsDetailsInteractor interactor) {
    // Because it is static, it can be called with any module and interactor pair. A null return
    // from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLeadsDetailsInteractor(interactor));
  }
}
