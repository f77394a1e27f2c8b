/*
 * Wraps PresenterModule.provideActivityDetailsHolderInteractor as a Factory of
 * IActivityDetailsHolderInteractor. get() takes an ActivityDetailsHolderInteractor from the
 * provider given at creation, passes it to the module method, and returns it typed as the
 * interface.
 */
package com.zalderen.di.module;

import com.zalderen.ui.activities.holder.contract.ActivityDetailsHolderInteractor;
import com.zalderen.ui.activities.holder.contract.IActivityDetailsHolderInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideActivityDetailsHolderInteractorFactory implements Factory<IActivityDetailsHolderInteractor> {
  private final PresenterModule module;

  private final Provider<ActivityDetailsHolderInteractor> itProvider;

  public PresenterModule_ProvideActivityDetailsHolderInteractorFactory(PresenterModule module,
      Provider<ActivityDetailsHolderInteractor> itProvider) {
    this.module = module;
    this.itProvider = itProvider;
  }

  @Override
  public IActivityDetailsHolderInteractor get() {
    // Every get() makes a new request to itProvider. Reuse of one interactor across calls depends
    // entirely on that provider.
    return provideActivityDetailsHolderInteractor(module, itProvider.get());
  }

  public static PresenterModule_ProvideActivityDetailsHolderInteractorFactory create(
      PresenterModule module, Provider<ActivityDetailsHolderInteractor> itProvider) {
    return new PresenterModule_ProvideActivityDetailsHolderInteractorFactory(module, itProvider);
  }

  public static IActivityDetailsHolderInteractor provideActivityDetailsHolderInteractor(
      PresenterModule instance, ActivityDetailsHolderInteractor it) {
    // This static path runs the same module method and null check, for callers that already hold
    // an ActivityDetailsHolderInteractor.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityDetailsHolderInteractor(it));
  }
}
