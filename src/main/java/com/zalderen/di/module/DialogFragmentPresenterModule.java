/*
 * Binds the meeting-outcome interactor and presenter interfaces to their concrete classes, so that
 * code asking for an interface receives whatever instance Dagger supplies for the concrete type.
 * Each method returns its argument unchanged.
 */
package com.zalderen.di.module;

import com.zalderen.di.scope.PerFragment;
import com.zalderen.ui.meeting_outcome.IMeetingOutcomeInitialInteractor;
import com.zalderen.ui.meeting_outcome.IMeetingOutcomeInitialPresenter;
import com.zalderen.ui.meeting_outcome.IMeetingOutcomeInitialView;
import com.zalderen.ui.meeting_outcome.MeetingOutcomeInitialInteractor;
import com.zalderen.ui.meeting_outcome.MeetingOutcomeInitialPresenter;

import dagger.Provides;

@dagger.Module
public class DialogFragmentPresenterModule {

    @PerFragment
    @Provides
    IMeetingOutcomeInitialInteractor provideInteractor(MeetingOutcomeInitialInteractor it) {
        return it;
    }

    /**
     * The key includes the full type arguments, so a consumer must ask for exactly
     * IMeetingOutcomeInitialPresenter<IMeetingOutcomeInitialView,
     * IMeetingOutcomeInitialInteractor>; a raw or differently parameterised request does not match
     * this binding.
     */
    @PerFragment
    @Provides
    IMeetingOutcomeInitialPresenter<IMeetingOutcomeInitialView, IMeetingOutcomeInitialInteractor> providerPresenter(MeetingOutcomeInitialPresenter<IMeetingOutcomeInitialView, IMeetingOutcomeInitialInteractor> it) {
        return it;
    }
}
