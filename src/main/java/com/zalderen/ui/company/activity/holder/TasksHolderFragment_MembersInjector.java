/*
 * Sets the presenter field on a TasksHolderFragment. The fragment's onCreate asks its fragment
 * component to inject it, and the presenter has to be in place before onViewCreated calls onAttach
 * on it.
 */
package com.zalderen.ui.company.activity.holder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TasksHolderFragment_MembersInjector
    implements MembersInjector<TasksHolderFragment> {
  private final Provider<ActivitiesAppointmentsHolderPresenter<IActivitiesAppointmentsHolderView, IActivitiesAppointmentsHolderInteractor>> activityCompanyPresenterProvider;

  public TasksHolderFragment_MembersInjector(
      Provider<ActivitiesAppointmentsHolderPresenter<IActivitiesAppointmentsHolderView, IActivitiesAppointmentsHolderInteractor>> activityCompanyPresenterProvider) {
    this.activityCompanyPresenterProvider = activityCompanyPresenterProvider;
  }

  public static MembersInjector<TasksHolderFragment> create(
      Provider<ActivitiesAppointmentsHolderPresenter<IActivitiesAppointmentsHolderView, IActivitiesAppointmentsHolderInteractor>> activityCompanyPresenterProvider) {
    return new TasksHolderFragment_MembersInjector(activityCompanyPresenterProvider);
  }

  @Override
  public void injectMembers(TasksHolderFragment instance) {
    // Takes a value from the provider on each call, so whether fragments share a presenter depends
    // on how that provider is bound.
    injectActivityCompanyPresenter(instance, activityCompanyPresenterProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why this class lives in the fragment's
   * package.
   */
  public static void injectActivityCompanyPresenter(TasksHolderFragment instance,
      ActivitiesAppointmentsHolderPresenter<IActivitiesAppointmentsHolderView, IActivitiesAppointmentsHolderInteractor> activityCompanyPresenter) {
    instance.activityCompanyPresenter = activityCompanyPresenter;
  }
}
