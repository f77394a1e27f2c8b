/*
 * ButterKnife binding for AssignContactFragment. It writes seven views into the fragment's fields
 * and wires no click handlers, so unbind only nulls the fields and forgets the target. Each lookup
 * throws if its id is missing, and all but emptyView also check the view's type. The class is not
 * final and unbind is marked CallSuper, so a subclass that overrides unbind must call this one.
 */
package com.zalderen.ui.assign.contact;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class AssignContactFragment_ViewBinding implements Unbinder {
  private AssignContactFragment target;

  @UiThread
  public AssignContactFragment_ViewBinding(AssignContactFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView checks only that the view exists, so emptyView can be any View type.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.mostActiveContacts = Utils.findRequiredViewAsType(source, R.id.most_active_contacts, "field 'mostActiveContacts'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.contact_title, "field 'title'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'txtDescription'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview_container, "field 'nestedScrollView'", NestedScrollView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssignContactFragment target = this.target;
    // Unbinding twice throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.mostActiveContacts = null;
    target.title = null;
    target.txtDescription = null;
    target.nestedScrollView = null;
    target.searchView = null;
  }
}
