/*
 * Binds four views of a DragConfirmView by id into its fields and nulls them again on unbind,
 * following ButterKnife's Unbinder contract.
 */
package com.zalderen.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.zalderen.R;

public final class DragConfirmView_ViewBinding implements Unbinder {
  private DragConfirmView target;

  public DragConfirmView_ViewBinding(DragConfirmView target) {
    // Uses the target itself as the root searched for the views.
    this(target, target);
  }

  public DragConfirmView_ViewBinding(DragConfirmView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, naming the
    // field in the message.
    target.tvDeleteCompleted = Utils.findRequiredViewAsType(source, R.id.tv_delete_completed_message, "field 'tvDeleteCompleted'", TextView.class);
    target.ivTrash = Utils.findRequiredViewAsType(source, R.id.trash, "field 'ivTrash'", ImageView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", VerticalSeekBar.class);
    target.trashContainer = Utils.findRequiredViewAsType(source, R.id.trash_container, "field 'trashContainer'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    DragConfirmView target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeleteCompleted = null;
    target.ivTrash = null;
    target.seekbar = null;
    target.trashContainer = null;
  }
}
