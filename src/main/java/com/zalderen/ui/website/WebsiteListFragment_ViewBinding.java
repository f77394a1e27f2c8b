/*
 * Binds the fragment's list and placeholder views by id from a root view and clears both on
 * unbind. Both views are required, so binding fails with an error when either id is absent from
 * the inflated layout.
 */
package com.zalderen.ui.website;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class WebsiteListFragment_ViewBinding implements Unbinder {
  private WebsiteListFragment target;

  public WebsiteListFragment_ViewBinding(WebsiteListFragment target, View source) {
    this.target = target;

    target.rvLeads = Utils.findRequiredViewAsType(source, R.id.rv_leads, "field 'rvLeads'", RecyclerView.class);
    target.placeholderContent = Utils.findRequiredView(source, R.id.empty_placeholder, "field 'placeholderContent'");
  }

  @Override
  public void unbind() {
    WebsiteListFragment target = this.target;
    // The target is nulled by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLeads = null;
    target.placeholderContent = null;
  }
}
