/*
 * Binds the fields of a LeadBarView and wires clicks on the empty-score view to onClickEmptyScore,
 * then undoes both on unbind. The empty-score view is also kept in its own field so that unbind
 * can still remove its listener after the target's fields are cleared.
 */
package com.zalderen.ui.leads;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;

public class LeadBarView_ViewBinding implements Unbinder {
  private LeadBarView target;

  private View emptyScoreView;

  @UiThread
  public LeadBarView_ViewBinding(LeadBarView target) {
    this(target, target);
  }

  @UiThread
  public LeadBarView_ViewBinding(final LeadBarView target, View source) {
    this.target = target;

    target.leadBarAssignToSalesView = Utils.findRequiredViewAsType(source, R.id.assign_to_sales_view, "field 'leadBarAssignToSalesView'", AssignToSalesView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.empty_score, "field 'emptyScore' and method 'onClickEmptyScore'");
    target.emptyScore = Utils.castView(view, R.id.empty_score, "field 'emptyScore'", LinearLayout.class);
    emptyScoreView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on one it has accepted, so
    // a quick double tap opens the dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEmptyScore();
      }
    });
  }

  @Override
  public void unbind() {
    LeadBarView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leadBarAssignToSalesView = null;
    target.emptyScore = null;

    // Removing the click listener stops later taps from calling into a LeadBarView whose bound
    // fields are already null.
    emptyScoreView.setOnClickListener(null);
    emptyScoreView = null;
  }
}
