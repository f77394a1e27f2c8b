/*
 * ButterKnife binding for GuestListTab: the constructor looks up the title, value and underline
 * views by id and stores them in the tab's fields, and unbind clears them again.
 */
package com.zalderen.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class GuestListTab_ViewBinding implements Unbinder {
  private GuestListTab target;

  @UiThread
  public GuestListTab_ViewBinding(GuestListTab target) {
    this(target, target);
  }

  @UiThread
  public GuestListTab_ViewBinding(GuestListTab target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has a different type.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'txtTitle'", TextView.class);
    target.txtValue = Utils.findRequiredViewAsType(source, R.id.tab_value, "field 'txtValue'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.tab_line, "field 'line'");
  }

  @Override
  public void unbind() {
    GuestListTab target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtValue = null;
    target.line = null;
  }
}
