/*
 * Wires the order row holder's title, stage, date and value fields to the companyTxt, usernameTxt,
 * header_text and salesTxt views of a row, and nulls them on unbind. It uses the same ids as the
 * opportunity row holder, since both rows share a layout.
 */
package com.zalderen.ui.company.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class OrderCompanyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderCompanyAdapter.ViewHolder target;

  public OrderCompanyAdapter$ViewHolder_ViewBinding(OrderCompanyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.companyTxt, "field 'title'", TextView.class);
    target.stage = Utils.findRequiredViewAsType(source, R.id.usernameTxt, "field 'stage'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'date'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.salesTxt, "field 'value'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderCompanyAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.stage = null;
    target.date = null;
    target.value = null;
  }
}
