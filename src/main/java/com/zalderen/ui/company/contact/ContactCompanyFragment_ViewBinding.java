/*
 * Binds the contact list, progress view and empty view of ContactCompanyFragment, and clears them
 * on unbind. No click listeners are bound, so no views are kept beyond the fragment's own fields.
 */
package com.zalderen.ui.company.contact;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.ui.empty_view.EmptyView;

public class ContactCompanyFragment_ViewBinding implements Unbinder {
  private ContactCompanyFragment target;

  @UiThread
  public ContactCompanyFragment_ViewBinding(ContactCompanyFragment target, View source) {
    this.target = target;

    // Uses the same rv_list id as the activities list, so each fragment must inflate its own
    // layout.
    target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvContacts'", RecyclerView.class);
    // Stored as a plain View with no cast check.
    target.progressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactCompanyFragment target = this.target;
    // Throws if unbind runs twice, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContacts = null;
    target.progressBar = null;
    target.emptyView = null;
  }
}
