/*
 * Wires an order row holder to its views: the constructor looks up each ID in the row view and
 * writes the match into the holder's field, and unbind nulls those fields so the holder no longer
 * references the views.
 */
package com.zalderen.ui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class OrdersAdapter$OrderRowViewHolder_ViewBinding implements Unbinder {
  private OrdersAdapter.OrderRowViewHolder target;

  public OrdersAdapter$OrderRowViewHolder_ViewBinding(OrdersAdapter.OrderRowViewHolder target,
      View source) {
    this.target = target;

    // These are required lookups: a missing ID fails with an exception that names the field from
    // the quoted text.
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.order_row_details, "field 'details'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.order_row_value, "field 'value'", TextView.class);
    target.chevron = Utils.findRequiredView(source, R.id.order_row_chevron, "field 'chevron'");
  }

  @Override
  public void unbind() {
    OrdersAdapter.OrderRowViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productName = null;
    target.details = null;
    target.value = null;
    target.chevron = null;
  }
}
