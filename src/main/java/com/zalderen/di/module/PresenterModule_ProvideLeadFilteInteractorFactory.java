/*
 * Exposes a LeadFilterInteractor as ILeadFilterInteractor. get draws one interactor from the
 * stored provider, passes it to the module's provideLeadFilteInteractor, and returns the result
 * once it passes a not-null check.
 */
package com.zalderen.di.module;

import com.zalderen.ui.leads.lead_filter.ILeadFilterInteractor;
import com.zalderen.ui.leads.lead_filter.LeadFilterInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PresenterModule_ProvideLeadFilteInteractorFactory implements Factory<ILeadFilterInteractor> {
  private final PresenterModule module;

  // This is queried anew on each get call. Sharing of instances across calls is decided by this
  // provider alone.
  private final Provider<LeadFilterInteractor> interactorProvider;

  public PresenterModule_ProvideLeadFilteInteractorFactory(PresenterModule module,
      Provider<LeadFilterInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ILeadFilterInteractor get() {
    // The static provideLeadFilteInteractor below does the module call. This line only supplies
    // its two arguments.
    return provideLeadFilteInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideLeadFilteInteractorFactory create(PresenterModule module,
      Provider<LeadFilterInteractor> interactorProvider) {
    return new PresenterModule_ProvideLeadFilteInteractorFactory(module, interactorProvider);
  }

  public static ILeadFilterInteractor provideLeadFilteInteractor(PresenterModule instance,
      LeadFilterInteractor interactor) {
    // A null from the module raises NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideLeadFilteInteractor(interactor));
  }
}
