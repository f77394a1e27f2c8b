/*
 * Butter Knife binder whose constructor finds the pager and fab view by id in the given root and
 * assigns them to the fragment. Utils.findRequiredViewAsType fails if either view is missing or
 * has the wrong type. unbind nulls both fields.
 */
package com.zalderen.ui.meeting_outcome;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.ui.widget.WrapContentViewPager;
import com.zalderen.util.custom_views.FabView;

public class MeetingOutcomeHolderFragment_ViewBinding implements Unbinder {
  private MeetingOutcomeHolderFragment target;

  @UiThread
  public MeetingOutcomeHolderFragment_ViewBinding(MeetingOutcomeHolderFragment target,
      View source) {
    this.target = target;

    target.outcomeViewPager = Utils.findRequiredViewAsType(source, R.id.outcomeViewPager, "field 'outcomeViewPager'", WrapContentViewPager.class);
    target.fabView = Utils.findRequiredViewAsType(source, R.id.fabView, "field 'fabView'", FabView.class);
  }

  @Override
  public void unbind() {
    MeetingOutcomeHolderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes a second unbind call throw.
    this.target = null;

    target.outcomeViewPager = null;
    target.fabView = null;
  }
}
