/*
 * Serves the main screen's presenter as IMainActivityPresenter<IMainActivityView,
 * IMainActivityInteractor>. get() takes a MainActivityPresenter with the same type arguments from
 * presenterProvider, hands it to the module's providerMainActivityPresenter, and returns the
 * result once it passes a null check. The static create and providerMainActivityPresenter methods
 * give the same construction and checked call without an existing factory.
 */
package com.zalderen.di.module;

import com.zalderen.ui.main.IMainActivityInteractor;
import com.zalderen.ui.main.IMainActivityPresenter;
import com.zalderen.ui.main.IMainActivityView;
import com.zalderen.ui.main.MainActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityPresenterModule_ProviderMainActivityPresenterFactory implements Factory<IMainActivityPresenter<IMainActivityView, IMainActivityInteractor>> {
  private final ActivityPresenterModule module;

  /**
   * The provider's generic type must match the module method's parameter, which takes this
   * concrete presenter with identical type arguments.
   */
  private final Provider<MainActivityPresenter<IMainActivityView, IMainActivityInteractor>> presenterProvider;

  public ActivityPresenterModule_ProviderMainActivityPresenterFactory(
      ActivityPresenterModule module,
      Provider<MainActivityPresenter<IMainActivityView, IMainActivityInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IMainActivityPresenter<IMainActivityView, IMainActivityInteractor> get() {
    // Every call goes back to presenterProvider, since this factory holds no presenter of its own.
    return providerMainActivityPresenter(module, presenterProvider.get());
  }

  public static ActivityPresenterModule_ProviderMainActivityPresenterFactory create(
      ActivityPresenterModule module,
      Provider<MainActivityPresenter<IMainActivityView, IMainActivityInteractor>> presenterProvider) {
    return new ActivityPresenterModule_ProviderMainActivityPresenterFactory(module, presenterProvider);
  }

  public static IMainActivityPresenter<IMainActivityView, IMainActivityInteractor> providerMainActivityPresenter(
      ActivityPresenterModule instance,
      MainActivityPresenter<IMainActivityView, IMainActivityInteractor> presenter) {
    // Throws NullPointerException with this message if the module method returns null, which here
    // means presenterProvider returned null.
    return Preconditions.checkNotNull(instance.providerMainActivityPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
