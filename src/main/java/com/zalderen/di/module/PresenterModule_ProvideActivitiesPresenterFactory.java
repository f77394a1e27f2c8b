/*
 * Supplies IActivitiesPresenter<IActivitiesView, IActivitiesInteractor> via
 * PresenterModule.provideActivitiesPresenter. The factory stores the module and a provider of
 * ActivitiesPresenter with the same view and interactor types. Each get() pulls one presenter,
 * routes it through the module, and returns it after a null check.
 */
package com.zalderen.di.module;

import com.zalderen.ui.activities.ActivitiesPresenter;
import com.zalderen.ui.activities.IActivitiesInteractor;
import com.zalderen.ui.activities.IActivitiesPresenter;
import com.zalderen.ui.activities.IActivitiesView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideActivitiesPresenterFactory implements Factory<IActivitiesPresenter<IActivitiesView, IActivitiesInteractor>> {
  private final PresenterModule module;

  /**
   * This provider is the only source of presenter instances for this factory, so it decides
   * whether instances are new or reused.
   */
  private final Provider<ActivitiesPresenter<IActivitiesView, IActivitiesInteractor>> itProvider;

  public PresenterModule_ProvideActivitiesPresenterFactory(PresenterModule module,
      Provider<ActivitiesPresenter<IActivitiesView, IActivitiesInteractor>> itProvider) {
    this.module = module;
    this.itProvider = itProvider;
  }

  @Override
  public IActivitiesPresenter<IActivitiesView, IActivitiesInteractor> get() {
    // The module call happens after itProvider.get(), so any failure while building the presenter
    // surfaces before the module method runs.
    return provideActivitiesPresenter(module, itProvider.get());
  }

  public static PresenterModule_ProvideActivitiesPresenterFactory create(PresenterModule module,
      Provider<ActivitiesPresenter<IActivitiesView, IActivitiesInteractor>> itProvider) {
    return new PresenterModule_ProvideActivitiesPresenterFactory(module, itProvider);
  }

  public static IActivitiesPresenter<IActivitiesView, IActivitiesInteractor> provideActivitiesPresenter(
      PresenterModule instance,
      ActivitiesPresenter<IActivitiesView, IActivitiesInteractor> it) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, keeping the
    // binding non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideActivitiesPresenter(it));
  }
}
