/*
 * Attaches the view fields of QuickSearchAdapter.AppointmentViewHolder to the views of one
 * inflated row, acting as the Butter Knife Unbinder for that holder. The constructor looks up each
 * id inside source and writes the view straight into the holder's fields, which is why those
 * fields cannot be private. unbind() later nulls the same fields and can run only once.
 */
package com.zalderen.ui.upload_document;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.NotificationAvatar;

public class QuickSearchAdapter$AppointmentViewHolder_ViewBinding implements Unbinder {
  private QuickSearchAdapter.AppointmentViewHolder target;

  @UiThread
  public QuickSearchAdapter$AppointmentViewHolder_ViewBinding(QuickSearchAdapter.AppointmentViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing from source or the view is not of the requested class; the
    // quoted field name goes into that error.
    target.layout = Utils.findRequiredViewAsType(source, R.id.search_item_layout, "field 'layout'", ViewGroup.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.search_activity_date, "field 'date'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.search_activity_avatar, "field 'avatar'", NotificationAvatar.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.search_activity_desc, "field 'desc'", TextView.class);
    target.infos = Utils.findRequiredViewAsType(source, R.id.search_activity_infos, "field 'infos'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickSearchAdapter.AppointmentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.date = null;
    target.avatar = null;
    target.desc = null;
    target.infos = null;
  }
}
