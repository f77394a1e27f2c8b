/*
 * Connects a SearchSelectFragment to its layout. The constructor looks up five views in the source
 * view and stores them in the fragment's fields. It then attaches debounced click listeners to the
 * cancel and back views, which call onCancelClick and onBackClick. unbind reverses this by
 * clearing the fields and listeners, and it works only once per binding.
 */
package com.zalderen.ui.search_select;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;

public final class SearchSelectFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a non-null value marks the binding as still live.
   */
  private SearchSelectFragment target;

  /**
   * The clicked views are kept here so unbind can remove their listeners later.
   */
  private View view7f09095a;

  private View view7f090121;

  public SearchSelectFragment_ViewBinding(final SearchSelectFragment target, View source) {
    this.target = target;

    // Each findRequired call throws if the id is missing from source, so the layout must contain
    // every one of these views.
    target.tvSelectLabel = Utils.findRequiredViewAsType(source, R.id.select_label, "field 'tvSelectLabel'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_everything, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.shimmerLayout = Utils.findRequiredView(source, R.id.shimmer_select_user, "field 'shimmerLayout'");
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClick'");
    view7f09095a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClick'");
    view7f090121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchSelectFragment target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectLabel = null;
    target.searchView = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.shimmerLayout = null;

    view7f09095a.setOnClickListener(null);
    view7f09095a = null;
    view7f090121.setOnClickListener(null);
    view7f090121 = null;
  }
}
