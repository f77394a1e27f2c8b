/*
 * Fills and clears the two view fields of QuickSearchAdapter.ShowMoreViewHolder for Butter Knife.
 * holder is the container that bindShowMore gives a click listener, and showMoreLabel is its text.
 * Both must exist in source with the right classes, or construction throws.
 */
package com.zalderen.ui.upload_document;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class QuickSearchAdapter$ShowMoreViewHolder_ViewBinding implements Unbinder {
  private QuickSearchAdapter.ShowMoreViewHolder target;

  @UiThread
  public QuickSearchAdapter$ShowMoreViewHolder_ViewBinding(QuickSearchAdapter.ShowMoreViewHolder target, View source) {
    this.target = target;

    target.holder = Utils.findRequiredViewAsType(source, R.id.holder, "field 'holder'", LinearLayout.class);
    target.showMoreLabel = Utils.findRequiredViewAsType(source, R.id.show_more_label, "field 'showMoreLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickSearchAdapter.ShowMoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any repeated unbind() fail at the check above.
    this.target = null;

    target.holder = null;
    target.showMoreLabel = null;
  }
}
