/*
 * Connects SubmitsInFormHeroView's fields to views in its inflated layout. The constructor looks
 * up each view by id in the source, checks its type and assigns it to the target's field, failing
 * if a required view is missing. unbind clears those fields and may run only once.
 */
package com.zalderen.ui.webform;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.util.custom_views.MediumTextView;

public class SubmitsInFormHeroView_ViewBinding implements Unbinder {
  private SubmitsInFormHeroView target;

  @UiThread
  public SubmitsInFormHeroView_ViewBinding(SubmitsInFormHeroView target) {
    // Binding against the target itself treats the hero view as its own source of child views.
    this(target, target);
  }

  @UiThread
  public SubmitsInFormHeroView_ViewBinding(SubmitsInFormHeroView target, View source) {
    this.target = target;

    // The title id comes from butterknife.R (the R imported here). The other ids come from
    // com.zalderen.R.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", MediumTextView.class);
    target.widgets = Utils.findRequiredViewAsType(source, com.zalderen.R.id.widgets, "field 'widgets'", SubmitsInFormWidgets.class);
    target.tvFormCreatedBy = Utils.findRequiredViewAsType(source, com.zalderen.R.id.form_created_by, "field 'tvFormCreatedBy'", TextView.class);
    target.buttonBack = Utils.findRequiredViewAsType(source, com.zalderen.R.id.btn_back, "field 'buttonBack'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, com.zalderen.R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvViewForm = Utils.findRequiredViewAsType(source, com.zalderen.R.id.tv_view_form, "field 'tvViewForm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitsInFormHeroView target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.widgets = null;
    target.tvFormCreatedBy = null;
    target.buttonBack = null;
    target.tvCancel = null;
    target.tvViewForm = null;
  }
}
