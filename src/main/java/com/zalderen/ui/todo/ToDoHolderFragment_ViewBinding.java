package com.zalderen.ui.todo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.ui.base.CollapsibleHeaderViewPagerFragment_ViewBinding;

public final class ToDoHolderFragment_ViewBinding extends CollapsibleHeaderViewPagerFragment_ViewBinding {
  private ToDoHolderFragment target;

  private View filterIconView;

  public ToDoHolderFragment_ViewBinding(final ToDoHolderFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.filter_icon, "method 'onFilterClick'");
    filterIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    filterIconView.setOnClickListener(null);
    filterIconView = null;

    super.unbind();
  }
}
