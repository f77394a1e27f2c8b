package com.zalderen.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class ManagerView_ViewBinding implements Unbinder {
  private ManagerView target;

  @UiThread
  public ManagerView_ViewBinding(ManagerView target) {
    this(target, target);
  }

  @UiThread
  public ManagerView_ViewBinding(ManagerView target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.manager_name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
  }
}
