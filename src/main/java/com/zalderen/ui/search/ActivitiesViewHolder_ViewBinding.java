/*
 * Binds eleven fields of an activity search row holder to views looked up by ID in the row. The
 * constructor assigns each field and unbind nulls each in the same order. Three fields are kept as
 * plain View (row, vertical line, content). The others are checked against the field's type,
 * including the custom DateView and a ViewGroup for the activity item.
 */
package com.zalderen.ui.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.DateView;

public class ActivitiesViewHolder_ViewBinding implements Unbinder {
  private ActivitiesViewHolder target;

  @UiThread
  public ActivitiesViewHolder_ViewBinding(ActivitiesViewHolder target, View source) {
    this.target = target;

    // Plain lookups accept any view type, but a missing ID still throws, naming the field.
    target.row = Utils.findRequiredView(source, R.id.row, "field 'row'");
    target.verticalLine = Utils.findRequiredView(source, R.id.vertical_line, "field 'verticalLine'");
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.iconPriority = Utils.findRequiredViewAsType(source, R.id.priority_icon, "field 'iconPriority'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date_view, "field 'date'", DateView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.activityItem = Utils.findRequiredViewAsType(source, R.id.activity_item, "field 'activityItem'", ViewGroup.class);
    // userPhoto must be an ImageView; a view of another type fails the type check with an
    // exception.
    target.userPhoto = Utils.findRequiredViewAsType(source, R.id.user_photo, "field 'userPhoto'", ImageView.class);
  }

  /**
   * CallSuper: an override of unbind must call through, or these eleven fields stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivitiesViewHolder target = this.target;
    // A second call throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.row = null;
    target.verticalLine = null;
    target.content = null;
    target.name = null;
    target.type = null;
    target.iconPriority = null;
    target.time = null;
    target.date = null;
    target.description = null;
    target.activityItem = null;
    target.userPhoto = null;
  }
}
