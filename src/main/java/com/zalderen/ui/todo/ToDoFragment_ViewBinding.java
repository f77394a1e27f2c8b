package com.zalderen.ui.todo;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.ui.empty_view.EmptyView;

public final class ToDoFragment_ViewBinding implements Unbinder {
  private ToDoFragment target;

  @UiThread
  public ToDoFragment_ViewBinding(ToDoFragment target, View source) {
    this.target = target;

    target.rvTodo = Utils.findRequiredViewAsType(source, R.id.rv_todo, "field 'rvTodo'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    ToDoFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTodo = null;
    target.emptyView = null;
  }
}
