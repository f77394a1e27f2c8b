/*
 * Binds the six view fields of QuickSearchAdapter.CompanyViewHolder to the views of an inflated
 * item_company row and clears them again on unbind(). This constructor runs inside
 * ButterKnife.bind, before the holder's own constructor goes on to hide the arrow and resize the
 * avatar, so those later steps can rely on the fields being set.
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
import com.zalderen.ui.leads.CountryFlagView;
import com.zalderen.util.custom_views.NotificationAvatar;

public class QuickSearchAdapter$CompanyViewHolder_ViewBinding implements Unbinder {
  private QuickSearchAdapter.CompanyViewHolder target;

  @UiThread
  public QuickSearchAdapter$CompanyViewHolder_ViewBinding(QuickSearchAdapter.CompanyViewHolder target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.company_holder, "field 'layout'", ViewGroup.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.company_label, "field 'account'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.company_description, "field 'description'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", NotificationAvatar.class);
    target.flagView = Utils.findRequiredViewAsType(source, R.id.company_view_flag, "field 'flagView'", CountryFlagView.class);
    // arrow is held as a plain View, so the untyped findRequiredView is used and no class is
    // checked.
    target.arrow = Utils.findRequiredView(source, R.id.arrow, "field 'arrow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickSearchAdapter.CompanyViewHolder target = this.target;
    // A second unbind() fails here because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.account = null;
    target.description = null;
    target.avatar = null;
    target.flagView = null;
    target.arrow = null;
  }
}
