/*
 * Sets the fragment's injected presenter field from a Provider. injectMembers takes one value from
 * the provider per call and hands it to injectActivitiesPresenter, which writes the
 * package-visible field directly. create is a static factory wrapping the constructor.
 */
package com.zalderen.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivitiesFragment_MembersInjector implements MembersInjector<ActivitiesFragment> {
  private final Provider<ActivitiesPresenter<IActivitiesView, IActivitiesInteractor>>
      activitiesPresenterProvider;

  public ActivitiesFragment_MembersInjector(
      Provider<ActivitiesPresenter<IActivitiesView, IActivitiesInteractor>>
          activitiesPresenterProvider) {
    this.activitiesPresenterProvider = activitiesPresenterProvider;
  }

  public static MembersInjector<ActivitiesFragment> create(
      Provider<ActivitiesPresenter<IActivitiesView, IActivitiesInteractor>>
          activitiesPresenterProvider) {
    return new ActivitiesFragment_MembersInjector(activitiesPresenterProvider);
  }

  @Override
  public void injectMembers(ActivitiesFragment instance) {
    // Each call asks the provider again, so whether instances are shared depends on its binding.
    injectActivitiesPresenter(instance, activitiesPresenterProvider.get());
  }

  public static void injectActivitiesPresenter(
      ActivitiesFragment instance,
      ActivitiesPresenter<IActivitiesView, IActivitiesInteractor> activitiesPresenter) {
    instance.activitiesPresenter = activitiesPresenter;
  }
}
