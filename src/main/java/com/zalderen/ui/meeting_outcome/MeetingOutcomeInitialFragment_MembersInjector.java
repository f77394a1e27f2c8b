/*
 * Fills the injected fields of a MeetingOutcomeInitialFragment from two providers. The
 * MixpanelManager field declared on BaseDialogFragment is filled through that class's injector,
 * and the presenter field is set directly. Each injectMembers call asks both providers for a
 * value, so whether fragments share a presenter depends on what its provider returns.
 */
package com.zalderen.ui.meeting_outcome;

import com.zalderen.managers.MixpanelManager;
import com.zalderen.ui.base.BaseDialogFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetingOutcomeInitialFragment_MembersInjector implements MembersInjector<MeetingOutcomeInitialFragment> {
  private final Provider<MixpanelManager> mixpanelManagerProvider;

  private final Provider<MeetingOutcomeInitialPresenter<IMeetingOutcomeInitialView, IMeetingOutcomeInitialInteractor>> meetingOutcomeInitialPresenterProvider;

  public MeetingOutcomeInitialFragment_MembersInjector(Provider<MixpanelManager> mixpanelManagerProvider,
      Provider<MeetingOutcomeInitialPresenter<IMeetingOutcomeInitialView, IMeetingOutcomeInitialInteractor>> meetingOutcomeInitialPresenterProvider) {
    this.mixpanelManagerProvider = mixpanelManagerProvider;
    this.meetingOutcomeInitialPresenterProvider = meetingOutcomeInitialPresenterProvider;
  }

  public static MembersInjector<MeetingOutcomeInitialFragment> create(
      Provider<MixpanelManager> mixpanelManagerProvider,
      Provider<MeetingOutcomeInitialPresenter<IMeetingOutcomeInitialView, IMeetingOutcomeInitialInteractor>> meetingOutcomeInitialPresenterProvider) {
    return new MeetingOutcomeInitialFragment_MembersInjector(mixpanelManagerProvider, meetingOutcomeInitialPresenterProvider);
  }

  @Override
  public void injectMembers(MeetingOutcomeInitialFragment instance) {
    // The base-class field is filled first, then the subclass field.
    BaseDialogFragment_MembersInjector.injectMixpanelManager(instance, mixpanelManagerProvider.get());
    injectMeetingOutcomeInitialPresenter(instance, meetingOutcomeInitialPresenterProvider.get());
  }

  /**
   * Assigns the package-visible field directly, which works only because this class is in the same
   * package as the fragment.
   */
  public static void injectMeetingOutcomeInitialPresenter(
      MeetingOutcomeInitialFragment instance,
      MeetingOutcomeInitialPresenter<IMeetingOutcomeInitialView, IMeetingOutcomeInitialInteractor> meetingOutcomeInitialPresenter) {
    instance.meetingOutcomeInitialPresenter = meetingOutcomeInitialPresenter;
  }
}
