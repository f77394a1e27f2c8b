/*
 * Finds the fragment's views in an inflated source hierarchy, stores them in the fragment's
 * fields, and wires the tv_cancel and btn_cancel views to fragment callbacks. unbind undoes all of
 * this. The constructor needs a layout that contains every listed id, and unbind may run only once
 * per binding.
 */
package com.zalderen.ui.delete_entity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.ui.widget.DragConfirmView;

public final class DeleteEntityFragment_ViewBinding implements Unbinder {
  private DeleteEntityFragment target;

  /**
   * Kept so unbind can detach the tv_cancel listener.
   */
  private View view7f09095a;

  /**
   * Kept so unbind can detach the btn_cancel listener.
   */
  private View view7f090122;

  public DeleteEntityFragment_ViewBinding(final DeleteEntityFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the requested class,
    // and the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.delete_entity_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.delete_entity_description, "field 'tvDescription'", TextView.class);
    target.layoutDeleteSummary = Utils.findRequiredView(source, R.id.delete_layout_summary, "field 'layoutDeleteSummary'");
    target.layoutDragNDrop = Utils.findRequiredView(source, R.id.delete_layout_drag_and_drop, "field 'layoutDragNDrop'");
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    target.dragConfirmView = Utils.findRequiredViewAsType(source, R.id.drag_confirm_view, "field 'dragConfirmView'", DragConfirmView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.delete_entities_spinner, "field 'spinner'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onBackClicked'");
    view7f09095a = view;
    // The debouncing listener drops further clicks until the main thread's next posted task runs,
    // so a fast double tap calls onBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClicked'");
    view7f090122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DeleteEntityFragment target = this.target;
    // target is cleared first, so a second call fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDescription = null;
    target.layoutDeleteSummary = null;
    target.layoutDragNDrop = null;
    target.btnDelete = null;
    target.dragConfirmView = null;
    target.spinner = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // it reachable.
    view7f09095a.setOnClickListener(null);
    view7f09095a = null;
    view7f090122.setOnClickListener(null);
    view7f090122 = null;
  }
}
