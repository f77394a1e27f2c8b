/*
 * Connects the header title view of a SelectMultipleCampaignsAdapter.HeaderViewHolder from its
 * item view and releases it on unbind.
 */
package com.zalderen.ui.tasks.select;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class SelectMultipleCampaignsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private SelectMultipleCampaignsAdapter.HeaderViewHolder target;

  @UiThread
  public SelectMultipleCampaignsAdapter$HeaderViewHolder_ViewBinding(
      SelectMultipleCampaignsAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMultipleCampaignsAdapter.HeaderViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding is unbound at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
  }
}
