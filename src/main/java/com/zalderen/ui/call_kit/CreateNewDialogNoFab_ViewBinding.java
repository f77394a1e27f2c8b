/*
 * Binds the items view of CreateNewDialogNoFab and routes cancel taps to onCancelClicked. The
 * class is final and its unbind carries no @CallSuper, so no subclass extends this binding. The
 * cancel view is kept only so unbind can detach its listener.
 */
package com.zalderen.ui.call_kit;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.FabItemsView;

public final class CreateNewDialogNoFab_ViewBinding implements Unbinder {
  private CreateNewDialogNoFab target;

  private View btnCancelView;

  @UiThread
  public CreateNewDialogNoFab_ViewBinding(final CreateNewDialogNoFab target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no fabItemsView or that view is not a FabItemsView.
    target.fabItemsView = Utils.findRequiredViewAsType(source, R.id.fabItemsView, "field 'fabItemsView'", FabItemsView.class);
    // Cancel binds only a method and no field, so the view reference here exists just for cleanup.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CreateNewDialogNoFab target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fabItemsView = null;

    // Detaching the listener frees the captured dialog from the button.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
