/*
 * Connects and clears the five view fields of an AppointmentViewHolder. The constructor resolves
 * each id in source with a type check and throws if one is missing. unbind nulls the same five
 * fields, and it throws if called twice because it clears target before the fields.
 */
package com.zalderen.ui.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.NotificationAvatar;

public class AppointmentViewHolder_ViewBinding implements Unbinder {
  private AppointmentViewHolder target;

  public AppointmentViewHolder_ViewBinding(AppointmentViewHolder target, View source) {
    this.target = target;

    // The failure message names the field, here field 'layout'. A row layout without
    // search_item_layout therefore fails at bind time.
    target.layout = Utils.findRequiredViewAsType(source, R.id.search_item_layout, "field 'layout'", ViewGroup.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.search_activity_date, "field 'date'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.search_activity_avatar, "field 'avatar'", NotificationAvatar.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.search_activity_desc, "field 'desc'", TextView.class);
    target.infos = Utils.findRequiredViewAsType(source, R.id.search_activity_infos, "field 'infos'", TextView.class);
  }

  @Override
  public void unbind() {
    AppointmentViewHolder target = this.target;
    // A repeat call fails here, since target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.date = null;
    target.avatar = null;
    target.desc = null;
    target.infos = null;
  }
}
