/*
 * Assigns AbstractRowView's four view fields by id from a source view and clears them again on
 * unbind. icon and value are optional lookups and may end up null, while label and chevron are
 * required lookups.
 */
package com.zalderen.util.custom_views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class AbstractRowView_ViewBinding implements Unbinder {
  private AbstractRowView target;

  public AbstractRowView_ViewBinding(AbstractRowView target) {
    this(target, target);
  }

  public AbstractRowView_ViewBinding(AbstractRowView target, View source) {
    this.target = target;

    target.icon = Utils.findOptionalViewAsType(source, R.id.icon, "field 'icon'", TextView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.value = Utils.findOptionalViewAsType(source, R.id.value, "field 'value'", TextView.class);
    target.chevron = Utils.findRequiredView(source, R.id.chevron, "field 'chevron'");
  }

  @Override
  public void unbind() {
    AbstractRowView target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.label = null;
    target.value = null;
    target.chevron = null;
  }
}
