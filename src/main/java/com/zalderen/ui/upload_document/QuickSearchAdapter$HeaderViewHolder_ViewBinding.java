/*
 * Sets and clears the single headerLabel field of QuickSearchAdapter.HeaderViewHolder for Butter
 * Knife. The constructor requires header_label to be a TextView in source, and unbind() throws if
 * it is called a second time.
 */
package com.zalderen.ui.upload_document;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class QuickSearchAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private QuickSearchAdapter.HeaderViewHolder target;

  @UiThread
  public QuickSearchAdapter$HeaderViewHolder_ViewBinding(QuickSearchAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.headerLabel = Utils.findRequiredViewAsType(source, R.id.header_label, "field 'headerLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickSearchAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets the check above catch a second call.
    this.target = null;

    target.headerLabel = null;
  }
}
