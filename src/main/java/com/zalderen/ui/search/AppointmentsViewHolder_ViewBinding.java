/*
 * Resolves and later clears the five view fields of an AppointmentsViewHolder. Each lookup checks
 * that the id exists in source and matches the field's type, and throws with the field name if
 * not. unbind works only once: it clears target first and throws IllegalStateException on a repeat
 * call.
 */
package com.zalderen.ui.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.NotificationAvatar;

public class AppointmentsViewHolder_ViewBinding implements Unbinder {
  private AppointmentsViewHolder target;

  public AppointmentsViewHolder_ViewBinding(AppointmentsViewHolder target, View source) {
    this.target = target;

    // The type check turns a wrong view class under this id into an immediate, named failure
    // instead of a later cast error.
    target.layout = Utils.findRequiredViewAsType(source, R.id.search_item_layout, "field 'layout'", ViewGroup.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.search_activity_date, "field 'date'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.search_activity_avatar, "field 'avatar'", NotificationAvatar.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.search_activity_desc, "field 'desc'", TextView.class);
    target.infos = Utils.findRequiredViewAsType(source, R.id.search_activity_infos, "field 'infos'", TextView.class);
  }

  @Override
  public void unbind() {
    AppointmentsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second call reaches the guard above and fails.
    this.target = null;

    target.layout = null;
    target.date = null;
    target.avatar = null;
    target.desc = null;
    target.infos = null;
  }
}
