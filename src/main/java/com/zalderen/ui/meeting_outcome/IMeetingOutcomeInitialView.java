/*
 * View contract that onOutcomeMarked tells whether the outcome was completed.
 */
package com.zalderen.ui.meeting_outcome;

import com.zalderen.util.custom_views.ProgressBaseView;

public interface IMeetingOutcomeInitialView extends ProgressBaseView {

    void onOutcomeMarked(boolean isCompleted);

}
