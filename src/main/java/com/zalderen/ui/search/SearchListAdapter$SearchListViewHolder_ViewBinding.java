/*
 * Fills the seven view fields of a search section row holder from the row's layout and clears them
 * again in unbind. The constructor looks up each view by id, so the holder's fields are usable
 * only after it runs. unbind can succeed only once, because it drops the stored holder and a later
 * call finds it null and throws.
 */
package com.zalderen.ui.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.CustomTextView;

import net.cachapa.expandablelayout.ExpandableLayout;

public class SearchListAdapter$SearchListViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which is how a repeated unbind is detected.
   */
  private SearchListAdapter.SearchListViewHolder target;

  public SearchListAdapter$SearchListViewHolder_ViewBinding(SearchListAdapter.SearchListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and fails if the view is absent or not of the given
    // class. The quoted field name is only used to label that failure.
    target.layout = Utils.findRequiredViewAsType(source, R.id.search_section_item_layout, "field 'layout'", LinearLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.search_section_header_icon, "field 'icon'", CustomTextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.search_section_header_title, "field 'title'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.search_section_header_number, "field 'number'", TextView.class);
    target.itemsList = Utils.findRequiredViewAsType(source, R.id.search_section_recycler_view, "field 'itemsList'", RecyclerView.class);
    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.search_section_list_layout, "field 'expandableLayout'", ExpandableLayout.class);
    target.showMore = Utils.findRequiredViewAsType(source, R.id.search_show_more, "field 'showMore'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchListAdapter.SearchListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so that the check above rejects any further call.
    this.target = null;

    target.layout = null;
    target.icon = null;
    target.title = null;
    target.number = null;
    target.itemsList = null;
    target.expandableLayout = null;
    target.showMore = null;
  }
}
