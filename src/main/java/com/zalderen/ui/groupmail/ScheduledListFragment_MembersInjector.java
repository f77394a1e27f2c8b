/*
 * Dagger members injector for ScheduledListFragment. It keeps a Provider of the scheduled list
 * presenter. Each injectMembers call takes a presenter from the Provider and assigns it to the
 * fragment's package-private field, which requires the injector to share the fragment's package.
 * The static create and injectScheduledListPresenter give callers the same behaviour without
 * holding an instance.
 */
package com.zalderen.ui.groupmail;

import com.zalderen.ui.groupmail.scheduled_list.IScheduledListView;
import com.zalderen.ui.groupmail.scheduled_list.ScheduledListPresenter;
import com.zalderen.ui.groupmail.scheduled_list.contract.IScheduledListInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduledListFragment_MembersInjector implements MembersInjector<ScheduledListFragment> {
  private final Provider<ScheduledListPresenter<IScheduledListView, IScheduledListInteractor>> scheduledListPresenterProvider;

  public ScheduledListFragment_MembersInjector(
      Provider<ScheduledListPresenter<IScheduledListView, IScheduledListInteractor>> scheduledListPresenterProvider) {
    this.scheduledListPresenterProvider = scheduledListPresenterProvider;
  }

  public static MembersInjector<ScheduledListFragment> create(
      Provider<ScheduledListPresenter<IScheduledListView, IScheduledListInteractor>> scheduledListPresenterProvider) {
    return new ScheduledListFragment_MembersInjector(scheduledListPresenterProvider);
  }

  @Override
  public void injectMembers(ScheduledListFragment instance) {
    // The Provider is asked on every injection. Whether it hands out a shared presenter depends on
    // its binding.
    injectScheduledListPresenter(instance, scheduledListPresenterProvider.get());
  }

  public static void injectScheduledListPresenter(ScheduledListFragment instance,
      ScheduledListPresenter<IScheduledListView, IScheduledListInteractor> scheduledListPresenter) {
    instance.scheduledListPresenter = scheduledListPresenter;
  }
}
