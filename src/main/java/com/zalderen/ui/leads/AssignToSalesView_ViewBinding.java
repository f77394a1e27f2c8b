/*
 * Connects an AssignToSalesView to the views in its layout and attaches a debounced click handler
 * that calls onClick; unbind undoes both. The constructor looks up each id in source, fails if a
 * view is missing or has the wrong type, and writes the result into the target's package-private
 * fields. It keeps the target and the clickable view so that unbind can clear the fields and
 * remove the listener. A second unbind throws.
 */
package com.zalderen.ui.leads;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.RegularTextView;

public class AssignToSalesView_ViewBinding implements Unbinder {
  private AssignToSalesView target;

  private View assignToSalesView;

  /**
   * Uses the target view itself as the source for every lookup.
   */
  public AssignToSalesView_ViewBinding(AssignToSalesView target) {
    this(target, target);
  }

  public AssignToSalesView_ViewBinding(final AssignToSalesView target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so an error for a missing view
    // points to both.
    view = Utils.findRequiredView(source, R.id.assign_to_sales, "field 'assignToSales' and method 'onClick'");
    target.assignToSales = Utils.castView(view, R.id.assign_to_sales, "field 'assignToSales'", RelativeLayout.class);
    assignToSalesView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.assigned = Utils.findRequiredViewAsType(source, R.id.assigned, "field 'assigned'", LinearLayout.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
    target.titleSalesRepresentative = Utils.findRequiredViewAsType(source, R.id.title_sales_representative, "field 'titleSalesRepresentative'", RegularTextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", RegularTextView.class);
    target.assignToSalesRep = Utils.findRequiredViewAsType(source, R.id.assign_to_sales_rep, "field 'assignToSalesRep'", RegularTextView.class);
    target.unassigned = Utils.findRequiredViewAsType(source, R.id.unassigned, "field 'unassigned'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AssignToSalesView target = this.target;
    // The target is cleared on the first call, so this check makes a second unbind fail loudly
    // rather than silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.assignToSales = null;
    target.assigned = null;
    target.userIcon = null;
    target.titleSalesRepresentative = null;
    target.userName = null;
    target.assignToSalesRep = null;
    target.unassigned = null;

    // Removing the listener drops its reference to the target view.
    assignToSalesView.setOnClickListener(null);
    assignToSalesView = null;
  }
}
