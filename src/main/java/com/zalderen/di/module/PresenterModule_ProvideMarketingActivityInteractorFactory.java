/*
 * Produces the IMarketingActivityInteractor binding. get() obtains a MarketingActivityInteractor
 * from interactorProvider, passes it to PresenterModule.provideMarketingActivityInteractor, and
 * returns the result once checkNotNullFromProvides has confirmed it is not null.
 */
package com.zalderen.di.module;

import com.zalderen.ui.marketing_activity.IMarketingActivityInteractor;
import com.zalderen.ui.marketing_activity.MarketingActivityInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes MarketingActivityInteractor as IMarketingActivityInteractor. Nothing is cached here;
 * each get() asks interactorProvider again.
 */
public final class PresenterModule_ProvideMarketingActivityInteractorFactory implements Factory<IMarketingActivityInteractor> {
  /**
   * Receiver of provideMarketingActivityInteractor, stored without a null check.
   */
  private final PresenterModule module;

  /**
   * The scoping of the MarketingActivityInteractor it returns is set where this provider is bound,
   * not in this class.
   */
  private final Provider<MarketingActivityInteractor> interactorProvider;

  public PresenterModule_ProvideMarketingActivityInteractorFactory(PresenterModule module,
      Provider<MarketingActivityInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IMarketingActivityInteractor get() {
    return provideMarketingActivityInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideMarketingActivityInteractorFactory create(PresenterModule module,
      Provider<MarketingActivityInteractor> interactorProvider) {
    return new PresenterModule_ProvideMarketingActivityInteractorFactory(module, interactorProvider);
  }

  /**
   * Applies the module conversion to an interactor the caller already holds. A null return throws
   * NullPointerException.
   */
  public static IMarketingActivityInteractor provideMarketingActivityInteractor(PresenterModule instance,
      MarketingActivityInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideMarketingActivityInteractor(interactor));
  }
}
