/*
 * Binds a fragment's views to its fields and wires one click handler. The constructor looks up
 * each view by id inside the `source` view and assigns it to a field on `target`. It also attaches
 * a debounced listener that forwards reset-filter clicks to `target.onResetFiltersClick()`.
 * `unbind()` reverses all of this so the fragment stops holding views, and it may run only once
 * per binding.
 */
package com.zalderen.filters;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalderen.R;
import com.zalderen.ui.empty_view.EmptyView;

public class SelectFilterValueFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while bound; it becomes null in `unbind()`, which is how a second
   * `unbind()` call is detected.
   */
  private SelectFilterValueFragment target;

  /**
   * Kept only so `unbind()` can detach the click listener; the view itself is not exposed on the
   * fragment.
   */
  private View viewResetFilters;

  public SelectFilterValueFragment_ViewBinding(final SelectFilterValueFragment target,
      View source) {
    this.target = target;

    // Each `findRequiredView` lookup throws if the id is absent from `source`, and the description
    // string names the field in that error. The `AsType` variant also casts the view, so a layout
    // element of the wrong class fails here rather than later.
    target.selectLabel = Utils.findRequiredViewAsType(source, R.id.select_label, "field 'selectLabel'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.additionalRecyclerView = Utils.findRequiredViewAsType(source, R.id.additional_recycler_view, "field 'additionalRecyclerView'", RecyclerView.class);
    target.recyclerViewSelected = Utils.findRequiredViewAsType(source, R.id.recycler_view_selected, "field 'recyclerViewSelected'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.btnClearFilters = Utils.findRequiredViewAsType(source, R.id.tv_clear_filters, "field 'btnClearFilters'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'btnCancel'", TextView.class);
    target.btnBack = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.mainContainer = Utils.findRequiredView(source, R.id.main_container, "field 'mainContainer'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.txtEmptySelected = Utils.findRequiredView(source, R.id.empty_selected, "field 'txtEmptySelected'");
    target.layoutAll = Utils.findRequiredView(source, R.id.layout_all, "field 'layoutAll'");
    target.layoutSelected = Utils.findRequiredView(source, R.id.layout_selected, "field 'layoutSelected'");
    target.topBarFragment = Utils.findRequiredView(source, R.id.top_bar_fragment, "field 'topBarFragment'");
    target.nonStandardFilterTopBar = Utils.findRequiredView(source, R.id.non_standard_filter_top_bar, "field 'nonStandardFilterTopBar'");
    target.dateSeparator = Utils.findRequiredView(source, R.id.date_separator, "field 'dateSeparator'");
    target.typeSeparator = Utils.findRequiredView(source, R.id.type_separator, "field 'typeSeparator'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
    viewResetFilters = Utils.findRequiredView(source, R.id.tv_reset_filters, "method 'onResetFiltersClick'");
    // A debouncing listener ignores rapid repeat taps, so a double tap triggers only one reset.
    viewResetFilters.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onResetFiltersClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelectFilterValueFragment target = this.target;
    // The reference is read into a local and then cleared before the fields are nulled, so any
    // later call hits this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectLabel = null;
    target.searchView = null;
    target.recyclerView = null;
    target.additionalRecyclerView = null;
    target.recyclerViewSelected = null;
    target.emptyView = null;
    target.btnClearFilters = null;
    target.btnSave = null;
    target.btnCancel = null;
    target.btnBack = null;
    target.mainContainer = null;
    target.tabLayout = null;
    target.txtEmptySelected = null;
    target.layoutAll = null;
    target.layoutSelected = null;
    target.topBarFragment = null;
    target.nonStandardFilterTopBar = null;
    target.dateSeparator = null;
    target.typeSeparator = null;
    target.progressBar = null;
    target.nestedScrollView = null;

    // The listener captures `target`, so it is removed here to stop a reset click from reaching a
    // fragment whose views were released.
    viewResetFilters.setOnClickListener(null);
    viewResetFilters = null;
  }
}
