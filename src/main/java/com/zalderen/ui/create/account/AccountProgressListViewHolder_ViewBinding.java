/*
 * Binds the label and progress views of an AccountProgressListViewHolder. progress is kept as a
 * plain View, so any view class under that id is accepted.
 */
package com.zalderen.ui.create.account;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class AccountProgressListViewHolder_ViewBinding implements Unbinder {
  private AccountProgressListViewHolder target;

  @UiThread
  public AccountProgressListViewHolder_ViewBinding(AccountProgressListViewHolder target, View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountProgressListViewHolder target = this.target;
    // unbind works once; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its views once it is unbound.
    target.label = null;
    target.progress = null;
  }
}
