/*
 * Fills the four TextView fields of an opportunity row holder from its row view and nulls them on
 * unbind. Field names do not match the ids: title comes from companyTxt, stage from usernameTxt,
 * date from header_text and value from salesTxt.
 */
package com.zalderen.ui.company.opportunity.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class OpportunityCompanyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OpportunityCompanyAdapter.ViewHolder target;

  public OpportunityCompanyAdapter$ViewHolder_ViewBinding(OpportunityCompanyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.companyTxt, "field 'title'", TextView.class);
    target.stage = Utils.findRequiredViewAsType(source, R.id.usernameTxt, "field 'stage'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'date'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.salesTxt, "field 'value'", TextView.class);
  }

  @Override
  public void unbind() {
    OpportunityCompanyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.stage = null;
    target.date = null;
    target.value = null;
  }
}
