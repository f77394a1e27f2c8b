/*
 * Binds the list row's views to an ActivityAppointmentsAdapter.ViewHolder and releases them again.
 * The constructor looks up each view by id in the inflated row and stores it, cast to the field's
 * type, in the matching holder field. unbind() later sets every one of those fields back to null.
 */
package com.zalderen.ui.company.activity.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.CustomTextView;
import com.zalderen.util.custom_views.MediumTextView;
import com.zalderen.util.custom_views.RegularTextView;

public class ActivityAppointmentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityAppointmentsAdapter.ViewHolder target;

  public ActivityAppointmentsAdapter$ViewHolder_ViewBinding(ActivityAppointmentsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each findRequired call fails with an exception naming the field when the id is missing from
    // the row layout, so a renamed id breaks at bind time rather than later with a null field.
    target.activityItemHolder = Utils.findRequiredViewAsType(source, R.id.activity_item_holder, "field 'activityItemHolder'", ConstraintLayout.class);
    target.backgroundView = Utils.findRequiredView(source, R.id.background_view, "field 'backgroundView'");
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", MediumTextView.class);
    target.dateType = Utils.findRequiredViewAsType(source, R.id.date_type, "field 'dateType'", RegularTextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", CustomTextView.class);
    target.iconPriority = Utils.findRequiredViewAsType(source, R.id.priority_icon, "field 'iconPriority'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityAppointmentsAdapter.ViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second call is rejected here instead of
    // silently clearing the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityItemHolder = null;
    target.backgroundView = null;
    target.title = null;
    target.dateType = null;
    target.avatar = null;
    target.icon = null;
    target.iconPriority = null;
  }
}
