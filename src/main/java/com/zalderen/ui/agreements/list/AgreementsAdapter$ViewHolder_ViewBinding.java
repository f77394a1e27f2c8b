/*
 * Connects a list row's holder to the views of its inflated layout and later releases them. The
 * constructor looks up five views by id inside the given row view, each cast to its field's type,
 * and stores them on the holder. unbind clears them all and may run only once.
 */
package com.zalderen.ui.agreements.list;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class AgreementsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AgreementsAdapter.ViewHolder target;

  public AgreementsAdapter$ViewHolder_ViewBinding(AgreementsAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the layout lacks the id or the view has another type, and
    // its message names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.item_description, "field 'tvDescription'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.item_value, "field 'tvValue'", TextView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.currency, "field 'tvCurrency'", TextView.class);
    target.subscriptionsHolder = Utils.findRequiredViewAsType(source, R.id.subscriptions_holder, "field 'subscriptionsHolder'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AgreementsAdapter.ViewHolder target = this.target;
    // target was set to null by the first unbind, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDescription = null;
    target.tvValue = null;
    target.tvCurrency = null;
    target.subscriptionsHolder = null;
  }
}
