/*
 * Connects RelationsFragment to its inflated layout: the constructor looks up each required view
 * by id, stores it in the matching fragment field, and wires the back button to onBackClick.
 * unbind reverses all of this and may run only once, since a second call finds no target and
 * throws.
 */
package com.zalderen.ui.relations;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.ui.empty_view.EmptyView;
import com.zalderen.util.custom_views.FabView;

public class RelationsFragment_ViewBinding implements Unbinder {
  private RelationsFragment target;

  /**
   * Kept only so unbind can remove the back button's click listener.
   */
  private View btnBackView;

  public RelationsFragment_ViewBinding(final RelationsFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, naming the field in
    // the message.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.toolbarLabel = Utils.findRequiredViewAsType(source, R.id.toolbar_label, "field 'toolbarLabel'", TextView.class);
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.title_label, "field 'titleLabel'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.rvSubsidiaries = Utils.findRequiredViewAsType(source, R.id.rv_subsidiaries, "field 'rvSubsidiaries'", RecyclerView.class);
    target.rvRelations = Utils.findRequiredViewAsType(source, R.id.rv_relations, "field 'rvRelations'", RecyclerView.class);
    target.fabView = Utils.findRequiredViewAsType(source, R.id.fabView, "field 'fabView'", FabView.class);
    target.listHeaderSubsidiaries = Utils.findRequiredViewAsType(source, R.id.list_header_subsidaries, "field 'listHeaderSubsidiaries'", TextView.class);
    target.listHeaderRelations = Utils.findRequiredViewAsType(source, R.id.list_header_relations, "field 'listHeaderRelations'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    View view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClick'");
    btnBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // triggers one back action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    RelationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nestedScrollView = null;
    target.toolbarLabel = null;
    target.titleLabel = null;
    target.searchView = null;
    target.rvSubsidiaries = null;
    target.rvRelations = null;
    target.fabView = null;
    target.listHeaderSubsidiaries = null;
    target.listHeaderRelations = null;
    target.emptyView = null;

    // Removing the listener drops its reference to the fragment.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
