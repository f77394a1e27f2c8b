/*
 * Binds the fragment's ButterKnife-annotated view fields to views in the inflated layout and
 * clears them again on unbind. The constructor looks up each id under source; ButterKnife's
 * findRequiredView and findRequiredViewAsType throw if a view is missing or of the wrong type,
 * naming the quoted field in the message. unbind works once: a second call finds target null and
 * throws.
 */
package com.zalderen.ui.events.guests;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.ui.empty_view.EmptyView;
import com.zalderen.ui.widget.GuestListTab;

public class EventGuestListFragment_ViewBinding implements Unbinder {
  private EventGuestListFragment target;

  /**
   * Runs once per inflated view, so the fields point at the current layout's views until unbind.
   */
  public EventGuestListFragment_ViewBinding(EventGuestListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.events_guest_list_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tabNotChecked = Utils.findRequiredViewAsType(source, R.id.tabNotChecked, "field 'tabNotChecked'", GuestListTab.class);
    target.tabChecked = Utils.findRequiredViewAsType(source, R.id.tabChecked, "field 'tabChecked'", GuestListTab.class);
    target.tabAll = Utils.findRequiredViewAsType(source, R.id.tabAll, "field 'tabAll'", GuestListTab.class);
    target.inputSearch = Utils.findRequiredViewAsType(source, R.id.search_guests, "field 'inputSearch'", EditText.class);
    target.clearSearch = Utils.findRequiredView(source, R.id.clearSearch, "field 'clearSearch'");
    target.txtSortLabel = Utils.findRequiredViewAsType(source, R.id.txtSortLabel, "field 'txtSortLabel'", TextView.class);
    target.rowSort = Utils.findRequiredView(source, R.id.rowSort, "field 'rowSort'");
    target.sortOrderView = Utils.findRequiredView(source, R.id.sortOrder, "field 'sortOrderView'");
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EventGuestListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so a repeated unbind fails at the check above.
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
    target.recyclerView = null;
    target.tabNotChecked = null;
    target.tabChecked = null;
    target.tabAll = null;
    target.inputSearch = null;
    target.clearSearch = null;
    target.txtSortLabel = null;
    target.rowSort = null;
    target.sortOrderView = null;
    target.emptyView = null;
    target.swipeRefreshLayout = null;
  }
}
