/*
 * Resolves the lead source widget's icon, two text lines and placeholder by id into the target's
 * fields, and clears them on unbind.
 */
package com.zalderen.ui.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.CustomTextView;
import com.zalderen.util.custom_views.RegularTextView;

public class LeadSourceSimpleView_ViewBinding implements Unbinder {
  private LeadSourceSimpleView target;

  @UiThread
  public LeadSourceSimpleView_ViewBinding(LeadSourceSimpleView target) {
    // The target is its own source, so the ids are searched inside the widget.
    this(target, target);
  }

  @UiThread
  public LeadSourceSimpleView_ViewBinding(LeadSourceSimpleView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type, so the layout must
    // contain all four.
    target.sourceIcon = Utils.findRequiredViewAsType(source, R.id.source_icon, "field 'sourceIcon'", ImageView.class);
    target.sourceSubText = Utils.findRequiredViewAsType(source, R.id.source_link, "field 'sourceSubText'", RegularTextView.class);
    target.sourceText = Utils.findRequiredViewAsType(source, R.id.source_text, "field 'sourceText'", RegularTextView.class);
    target.globeText = Utils.findRequiredViewAsType(source, R.id.placeholder_text, "field 'globeText'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    LeadSourceSimpleView target = this.target;
    // Nulling the stored target makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sourceIcon = null;
    target.sourceSubText = null;
    target.sourceText = null;
    target.globeText = null;
  }
}
