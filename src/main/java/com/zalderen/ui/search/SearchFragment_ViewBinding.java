/*
 * Connects a search fragment to its results list, search view, progress bar and empty view, and
 * routes taps on the cancel text to onCancelClick. The cancel view is kept in this binding rather
 * than in the fragment. That lets unbind remove its click listener after nulling the four fields.
 */
package com.zalderen.ui.search;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;

public final class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  private View tvCancelView;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    target.rvEverything = Utils.findRequiredViewAsType(source, R.id.rv_everything, "field 'rvEverything'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    // The quoted text says that a method needs this view; a missing ID throws with that text.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClick'");
    tvCancelView = view;
    // DebouncingOnClickListener filters rapid repeat taps before they reach onCancelClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEverything = null;
    target.searchView = null;
    target.progressBar = null;
    target.emptyView = null;

    // Removing the listener drops the anonymous class's reference to the fragment, which the view
    // would otherwise keep.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
