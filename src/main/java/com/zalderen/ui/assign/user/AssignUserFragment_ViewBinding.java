/*
 * Butter Knife binding for AssignUserFragment. The constructor looks up each bound view id in the
 * inflated view and assigns it to the matching fragment field, and unbind sets every one of those
 * fields back to null. Each required lookup throws when the id is absent or the view has the wrong
 * type, and the error names the field. Fields used after unbind would therefore be null, so the
 * fragment's views must only be touched between binding and unbinding.
 */
package com.zalderen.ui.assign.user;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class AssignUserFragment_ViewBinding implements Unbinder {
  private AssignUserFragment target;

  public AssignUserFragment_ViewBinding(AssignUserFragment target, View source) {
    this.target = target;

    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview_container, "field 'nestedScrollView'", NestedScrollView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'txtDescription'", TextView.class);
    target.txtNumUsers = Utils.findRequiredViewAsType(source, R.id.header_num_users, "field 'txtNumUsers'", TextView.class);
    target.txtAccountManagers = Utils.findRequiredViewAsType(source, R.id.header_num_account_managers, "field 'txtAccountManagers'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.switchManager = Utils.findRequiredViewAsType(source, R.id.switch_manager, "field 'switchManager'", SwitchCompat.class);
    // These two fields are plain View, so they need no type cast.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.recyclerViewAssignedUsers = Utils.findRequiredViewAsType(source, R.id.recycler_view_assigned_users, "field 'recyclerViewAssignedUsers'", RecyclerView.class);
    target.accountManagerLayout = Utils.findRequiredView(source, R.id.account_manager_layout, "field 'accountManagerLayout'");
  }

  @Override
  public void unbind() {
    AssignUserFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nestedScrollView = null;
    target.txtDescription = null;
    target.txtNumUsers = null;
    target.txtAccountManagers = null;
    target.searchView = null;
    target.recyclerView = null;
    target.switchManager = null;
    target.emptyView = null;
    target.recyclerViewAssignedUsers = null;
    target.accountManagerLayout = null;
  }
}
