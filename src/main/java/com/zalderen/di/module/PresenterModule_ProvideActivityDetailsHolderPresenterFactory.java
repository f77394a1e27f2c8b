/*
 * Provides IActivityDetailsHolderPresenter<IActivityDetailsHolderView,
 * IActivityDetailsHolderInteractor> through PresenterModule.provideActivityDetailsHolderPresenter.
 * The interface and type arguments come from the holder.contract package, while the concrete
 * ActivityDetailsHolderPresenter comes from holder itself. The factory keeps the module and a
 * provider of that concrete class. get() draws one presenter, passes it through the module, and
 * returns the null-checked result.
 */
package com.zalderen.di.module;

import com.zalderen.ui.activities.holder.ActivityDetailsHolderPresenter;
import com.zalderen.ui.activities.holder.contract.IActivityDetailsHolderInteractor;
import com.zalderen.ui.activities.holder.contract.IActivityDetailsHolderPresenter;
import com.zalderen.ui.activities.holder.contract.IActivityDetailsHolderView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideActivityDetailsHolderPresenterFactory implements Factory<IActivityDetailsHolderPresenter<IActivityDetailsHolderView, IActivityDetailsHolderInteractor>> {
  private final PresenterModule module;

  /**
   * The provider is typed with the same view and interactor types as the interface returned, so
   * the concrete presenter and the interface bind consistently.
   */
  private final Provider<ActivityDetailsHolderPresenter<IActivityDetailsHolderView, IActivityDetailsHolderInteractor>> itProvider;

  public PresenterModule_ProvideActivityDetailsHolderPresenterFactory(PresenterModule module,
      Provider<ActivityDetailsHolderPresenter<IActivityDetailsHolderView, IActivityDetailsHolderInteractor>> itProvider) {
    this.module = module;
    this.itProvider = itProvider;
  }

  @Override
  public IActivityDetailsHolderPresenter<IActivityDetailsHolderView, IActivityDetailsHolderInteractor> get() {
    // One provider lookup per call, followed by delegation to the static method, keeps the factory
    // and direct static use on the same path.
    return provideActivityDetailsHolderPresenter(module, itProvider.get());
  }

  public static PresenterModule_ProvideActivityDetailsHolderPresenterFactory create(
      PresenterModule module,
      Provider<ActivityDetailsHolderPresenter<IActivityDetailsHolderView, IActivityDetailsHolderInteractor>> itProvider) {
    return new PresenterModule_ProvideActivityDetailsHolderPresenterFactory(module, itProvider);
  }

  public static IActivityDetailsHolderPresenter<IActivityDetailsHolderView, IActivityDetailsHolderInteractor> provideActivityDetailsHolderPresenter(
      PresenterModule instance,
      ActivityDetailsHolderPresenter<IActivityDetailsHolderView, IActivityDetailsHolderInteractor> it) {
    // A null from provideActivityDetailsHolderPresenter causes checkNotNullFromProvides to throw a
    // NullPointerException before the presenter reaches any consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityDetailsHolderPresenter(it));
  }
}
