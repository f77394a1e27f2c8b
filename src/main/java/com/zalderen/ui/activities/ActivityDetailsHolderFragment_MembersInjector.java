/*
 * Fills two fields of the activity details holder fragment: its presenter and its MixpanelManager.
 * Each comes from its own Provider. injectMembers calls get() once on each provider, presenter
 * first, and hands the results to the static setters. The setters can also be called on their own
 * to set one field. Whether get() returns a fresh or a shared instance depends on the provider
 * passed in.
 */
package com.zalderen.ui.activities;

import com.zalderen.managers.MixpanelManager;
import com.zalderen.ui.activities.holder.ActivityDetailsHolderPresenter;
import com.zalderen.ui.activities.holder.contract.IActivityDetailsHolderInteractor;
import com.zalderen.ui.activities.holder.contract.IActivityDetailsHolderView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityDetailsHolderFragment_MembersInjector implements MembersInjector<ActivityDetailsHolderFragment> {
  private final Provider<ActivityDetailsHolderPresenter<IActivityDetailsHolderView, IActivityDetailsHolderInteractor>> activityDetailsHolderPresenterProvider;

  private final Provider<MixpanelManager> mixpanelManagerProvider;

  public ActivityDetailsHolderFragment_MembersInjector(
      Provider<ActivityDetailsHolderPresenter<IActivityDetailsHolderView, IActivityDetailsHolderInteractor>> activityDetailsHolderPresenterProvider,
      Provider<MixpanelManager> mixpanelManagerProvider) {
    this.activityDetailsHolderPresenterProvider = activityDetailsHolderPresenterProvider;
    this.mixpanelManagerProvider = mixpanelManagerProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns the injector as the
   * MembersInjector interface type.
   */
  public static MembersInjector<ActivityDetailsHolderFragment> create(
      Provider<ActivityDetailsHolderPresenter<IActivityDetailsHolderView, IActivityDetailsHolderInteractor>> activityDetailsHolderPresenterProvider,
      Provider<MixpanelManager> mixpanelManagerProvider) {
    return new ActivityDetailsHolderFragment_MembersInjector(activityDetailsHolderPresenterProvider, mixpanelManagerProvider);
  }

  @Override
  public void injectMembers(ActivityDetailsHolderFragment instance) {
    // Nothing is checked here; whatever get() returns, including null, is written straight into
    // the field.
    injectActivityDetailsHolderPresenter(instance, activityDetailsHolderPresenterProvider.get());
    injectMixpanelManager(instance, mixpanelManagerProvider.get());
  }

  public static void injectActivityDetailsHolderPresenter(ActivityDetailsHolderFragment instance,
      ActivityDetailsHolderPresenter<IActivityDetailsHolderView, IActivityDetailsHolderInteractor> activityDetailsHolderPresenter) {
    instance.activityDetailsHolderPresenter = activityDetailsHolderPresenter;
  }

  public static void injectMixpanelManager(ActivityDetailsHolderFragment instance,
      MixpanelManager mixpanelManager) {
    instance.mixpanelManager = mixpanelManager;
  }
}
