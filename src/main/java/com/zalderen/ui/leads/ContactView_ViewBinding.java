/*
 * Butter Knife binding that fills ContactView's name and score-or-events fields from its own
 * layout, and nulls them again on unbind.
 */
package com.zalderen.ui.leads;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.RegularTextView;

public class ContactView_ViewBinding implements Unbinder {
  private ContactView target;

  @UiThread
  public ContactView_ViewBinding(ContactView target) {
    // A custom view is both the target and the root searched for the ids.
    this(target, target);
  }

  @UiThread
  public ContactView_ViewBinding(ContactView target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing from source or the view
    // found has another type.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", RegularTextView.class);
    target.scoreOrEventsView = Utils.findRequiredViewAsType(source, R.id.se_view, "field 'scoreOrEventsView'", ScoreOrEventsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactView target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.scoreOrEventsView = null;
  }
}
