/*
 * Binds and clears the view fields of a FormTitleView. The constructor looks up holder and title
 * by id in the source view and fails if either is absent or of the wrong type; unbind sets them
 * back to null.
 */
package com.zalderen.ui.webform;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.RegularTextView;

public class FormTitleView_ViewBinding implements Unbinder {
  private FormTitleView target;

  public FormTitleView_ViewBinding(FormTitleView target) {
    // With one argument, the view searches inside itself.
    this(target, target);
  }

  public FormTitleView_ViewBinding(FormTitleView target, View source) {
    this.target = target;

    target.holder = Utils.findRequiredViewAsType(source, R.id.holder, "field 'holder'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RegularTextView.class);
  }

  @Override
  public void unbind() {
    FormTitleView target = this.target;
    // target is nulled by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.holder = null;
    target.title = null;
  }
}
