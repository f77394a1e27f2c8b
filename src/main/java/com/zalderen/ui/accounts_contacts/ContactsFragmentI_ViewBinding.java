/*
 * Connects a contact list fragment's recycler view and empty-state view to its layout and detaches
 * them on unbind, so the fragment holds no views after they are released.
 */
package com.zalderen.ui.accounts_contacts;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.ui.empty_view.EmptyView;

public class ContactsFragmentI_ViewBinding implements Unbinder {
  private ContactsFragmentI target;

  @UiThread
  public ContactsFragmentI_ViewBinding(ContactsFragmentI target, View source) {
    this.target = target;

    // recycler_view and empty_view must both be in the inflated layout with these types.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsFragmentI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
  }
}
