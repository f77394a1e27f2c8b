/*
 * Turns an ActivityDetailsInteractor from interactorProvider into the IActivityDetailsInteractor
 * binding by passing it through PresenterModule.provideActivityDetailsInteractor. get() and the
 * static method share that path; the static one also serves callers that already hold the module
 * and the interactor.
 */
package com.zalderen.di.module;

import com.zalderen.ui.activities.details.ActivityDetailsInteractor;
import com.zalderen.ui.activities.details.IActivityDetailsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes ActivityDetailsInteractor as IActivityDetailsInteractor. Nothing is cached here; each
 * get() asks interactorProvider again.
 */
public final class PresenterModule_ProvideActivityDetailsInteractorFactory implements Factory<IActivityDetailsInteractor> {
  private final PresenterModule module;

  private final Provider<ActivityDetailsInteractor> interactorProvider;

  public PresenterModule_ProvideActivityDetailsInteractorFactory(PresenterModule module,
      Provider<ActivityDetailsInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IActivityDetailsInteractor get() {
    // The dependency is resolved first, so any failure in interactorProvider surfaces before the
    // module method runs.
    return provideActivityDetailsInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideActivityDetailsInteractorFactory create(PresenterModule module,
      Provider<ActivityDetailsInteractor> interactorProvider) {
    return new PresenterModule_ProvideActivityDetailsInteractorFactory(module, interactorProvider);
  }

  public static IActivityDetailsInteractor provideActivityDetailsInteractor(PresenterModule instance,
      ActivityDetailsInteractor interactor) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null,
    // because the binding is not @Nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityDetailsInteractor(interactor));
  }
}
