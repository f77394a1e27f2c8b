/*
 * ButterKnife binding for the sent list's row holder. The constructor fills four fields from the
 * source view by id and fails if any view is absent. Unbind nulls them again so the holder no
 * longer references those views.
 */
package com.zalderen.ui.groupmail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.RegularTextView;

public class SentListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SentListAdapter.ItemViewHolder target;

  public SentListAdapter$ItemViewHolder_ViewBinding(SentListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // itemContent is bound as a plain View with no cast, unlike the three typed lookups below.
    target.itemContent = Utils.findRequiredView(source, R.id.item_content, "field 'itemContent'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.sentDate = Utils.findRequiredViewAsType(source, R.id.sent_date, "field 'sentDate'", RegularTextView.class);
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.status_bar_view, "field 'statusBarView'", StatusBarView.class);
  }

  @Override
  public void unbind() {
    SentListAdapter.ItemViewHolder target = this.target;
    // Only one unbind is allowed per binding; a second one finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemContent = null;
    target.title = null;
    target.sentDate = null;
    target.statusBarView = null;
  }
}
