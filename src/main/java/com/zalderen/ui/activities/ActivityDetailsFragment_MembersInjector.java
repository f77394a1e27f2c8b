/*
 * Sets the two injected fields of an existing ActivityDetailsFragment: its details presenter,
 * typed with the details view and interactor interfaces, and its MixpanelManager. injectMembers
 * asks each provider once, presenter first, and assigns the values through the static inject
 * methods, which other code can also call to set a single field. create only stores the providers,
 * and no values are read until injectMembers runs. The fields are written directly with no null
 * check, so they must be visible to this package.
 */
package com.zalderen.ui.activities;

import com.zalderen.managers.MixpanelManager;
import com.zalderen.ui.activities.details.ActivityDetailsPresenter;
import com.zalderen.ui.activities.details.IActivityDetailsInteractor;
import com.zalderen.ui.activities.details.IActivityDetailsView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityDetailsFragment_MembersInjector implements MembersInjector<ActivityDetailsFragment> {
  private final Provider<ActivityDetailsPresenter<IActivityDetailsView, IActivityDetailsInteractor>>
        activityDetailsPresenterProvider;
  private final Provider<MixpanelManager> mixpanelManagerProvider;

  public ActivityDetailsFragment_MembersInjector(
        Provider<ActivityDetailsPresenter<IActivityDetailsView, IActivityDetailsInteractor>> activityDetailsPresenterProvider,
        Provider<MixpanelManager> mixpanelManagerProvider) {
    this.activityDetailsPresenterProvider = activityDetailsPresenterProvider;
    this.mixpanelManagerProvider = mixpanelManagerProvider;
  }

  public static MembersInjector<ActivityDetailsFragment> create(
        Provider<ActivityDetailsPresenter<IActivityDetailsView, IActivityDetailsInteractor>>
            activityDetailsPresenterProvider, Provider<MixpanelManager> mixpanelManagerProvider) {
    return new ActivityDetailsFragment_MembersInjector(
        activityDetailsPresenterProvider, mixpanelManagerProvider);
  }

  @Override public void injectMembers(ActivityDetailsFragment instance) {
    // Each call to injectMembers asks the providers again, so injecting twice may replace the
    // fields with new objects.
    injectActivityDetailsPresenter(instance, activityDetailsPresenterProvider.get());
    injectMixpanelManager(instance, mixpanelManagerProvider.get());
  }

  public static void injectActivityDetailsPresenter(
        ActivityDetailsFragment instance, ActivityDetailsPresenter<IActivityDetailsView, IActivityDetailsInteractor>
        activityDetailsPresenter) {
    instance.activityDetailsPresenter = activityDetailsPresenter;
  }

  public static void injectMixpanelManager(ActivityDetailsFragment instance, MixpanelManager mixpanelManager) {
    instance.mixpanelManager = mixpanelManager;
  }
}
