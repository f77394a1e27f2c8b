/*
 * Connects an EmptyView's three view fields to the children found by id under a source view, and
 * clears them on unbind. The one-argument constructor uses the EmptyView itself as the source.
 * Unbind works once; a second call throws.
 */
package com.zalderen.ui.empty_view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class EmptyView_ViewBinding implements Unbinder {
  private EmptyView target;

  public EmptyView_ViewBinding(EmptyView target) {
    this(target, target);
  }

  public EmptyView_ViewBinding(EmptyView target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or its view has a different type; the quoted text
    // names the field in that failure.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'imgIcon'", ImageView.class);
    target.txtPrimary = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'txtPrimary'", TextView.class);
    target.txtSecondary = Utils.findRequiredViewAsType(source, R.id.empty_sub_text, "field 'txtSecondary'", TextView.class);
  }

  @Override
  public void unbind() {
    EmptyView target = this.target;
    // A second unbind is rejected, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.txtPrimary = null;
    target.txtSecondary = null;
  }
}
