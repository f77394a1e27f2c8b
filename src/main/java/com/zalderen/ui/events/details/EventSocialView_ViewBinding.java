/*
 * Connects EventSocialView's two TextView fields to the views with ids icon and label found under
 * a source view, and clears them again on unbind. The one-argument constructor searches the view
 * itself.
 */
package com.zalderen.ui.events.details;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class EventSocialView_ViewBinding implements Unbinder {
  private EventSocialView target;

  public EventSocialView_ViewBinding(EventSocialView target) {
    this(target, target);
  }

  public EventSocialView_ViewBinding(EventSocialView target, View source) {
    this.target = target;

    target.txtIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'txtIcon'", TextView.class);
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.label, "field 'txtLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    EventSocialView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtIcon = null;
    target.txtLabel = null;
  }
}
