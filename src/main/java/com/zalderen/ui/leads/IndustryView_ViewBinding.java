/*
 * Looks up the subtitle text view of an IndustryView by id in a source view, and clears that field
 * on unbind. The one-argument constructor uses the view itself as the source, and unbinding twice
 * throws IllegalStateException.
 */
package com.zalderen.ui.leads;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.RegularTextView;

public class IndustryView_ViewBinding implements Unbinder {
  private IndustryView target;

  @UiThread
  public IndustryView_ViewBinding(IndustryView target) {
    this(target, target);
  }

  @UiThread
  public IndustryView_ViewBinding(IndustryView target, View source) {
    this.target = target;

    target.subTitleView = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitleView'", RegularTextView.class);
  }

  @Override
  public void unbind() {
    IndustryView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subTitleView = null;
  }
}
