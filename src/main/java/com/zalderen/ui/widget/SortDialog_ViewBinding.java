/*
 * Connects a SortDialog to its layout. The constructor looks up the radio group and the title text
 * and stores them in the dialog's fields, and wires the cancel and apply views to onCancel and
 * onApply. unbind reverses this by clearing the fields and detaching both click listeners, and it
 * may run only once.
 */
package com.zalderen.ui.widget;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.RegularTextView;

public class SortDialog_ViewBinding implements Unbinder {
  private SortDialog target;

  private View view7f090178;

  private View view7f0900c3;

  public SortDialog_ViewBinding(final SortDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so the layout must contain both views.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.sort_radio_group, "field 'radioGroup'", RadioGroup.class);
    target.titleText = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleText'", RegularTextView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancel'");
    view7f090178 = view;
    // The debouncing listener drops a repeat click that arrives before the first is handled, so a
    // quick double tap calls onCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.apply, "method 'onApply'");
    view7f0900c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApply();
      }
    });
  }

  @Override
  public void unbind() {
    SortDialog target = this.target;
    // A null target marks a finished unbind, so a second call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.titleText = null;

    view7f090178.setOnClickListener(null);
    view7f090178 = null;
    view7f0900c3.setOnClickListener(null);
    view7f0900c3 = null;
  }
}
