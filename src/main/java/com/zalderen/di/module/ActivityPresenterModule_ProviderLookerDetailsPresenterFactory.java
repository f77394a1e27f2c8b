/*
 * Supplies ILookerDetailsPresenter<ILookerDetailsView, ILookerDetailsInteractor> from a concrete
 * LookerDetailsPresenter with matching type arguments. get() first pulls the presenter from
 * presenterProvider, then calls the module's providerLookerDetailsPresenter, then null-checks the
 * value before returning it. The static create and providerLookerDetailsPresenter methods let
 * other code build this factory, or perform the checked module call directly.
 */
package com.zalderen.di.module;

import com.zalderen.ui.looker.looker_details.ILookerDetailsInteractor;
import com.zalderen.ui.looker.looker_details.ILookerDetailsPresenter;
import com.zalderen.ui.looker.looker_details.ILookerDetailsView;
import com.zalderen.ui.looker.looker_details.LookerDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityPresenterModule_ProviderLookerDetailsPresenterFactory implements Factory<ILookerDetailsPresenter<ILookerDetailsView, ILookerDetailsInteractor>> {
  private final ActivityPresenterModule module;

  /**
   * Its type arguments mirror the interface being supplied, so the concrete presenter passes to
   * the module without any cast.
   */
  private final Provider<LookerDetailsPresenter<ILookerDetailsView, ILookerDetailsInteractor>> presenterProvider;

  public ActivityPresenterModule_ProviderLookerDetailsPresenterFactory(
      ActivityPresenterModule module,
      Provider<LookerDetailsPresenter<ILookerDetailsView, ILookerDetailsInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ILookerDetailsPresenter<ILookerDetailsView, ILookerDetailsInteractor> get() {
    // The factory caches nothing: each call fetches a fresh value from presenterProvider before
    // invoking the module.
    return providerLookerDetailsPresenter(module, presenterProvider.get());
  }

  public static ActivityPresenterModule_ProviderLookerDetailsPresenterFactory create(
      ActivityPresenterModule module,
      Provider<LookerDetailsPresenter<ILookerDetailsView, ILookerDetailsInteractor>> presenterProvider) {
    return new ActivityPresenterModule_ProviderLookerDetailsPresenterFactory(module, presenterProvider);
  }

  public static ILookerDetailsPresenter<ILookerDetailsView, ILookerDetailsInteractor> providerLookerDetailsPresenter(
      ActivityPresenterModule instance,
      LookerDetailsPresenter<ILookerDetailsView, ILookerDetailsInteractor> presenter) {
    // A null here throws NullPointerException carrying this message rather than being injected;
    // with the module returning its argument unchanged, that happens only on a null from
    // presenterProvider.
    return Preconditions.checkNotNull(instance.providerLookerDetailsPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
