/*
 * Binds a WidgetFullscreenActivity to its views: the widget container and title text are stored in
 * the activity's fields, and the back button is wired to onBackClicked. unbind() clears the
 * fields, removes the click listener and drops the button reference, and it must run at most once.
 */
package com.zalderen.ui.reportcenter.widgets;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;

public final class WidgetFullscreenActivity_ViewBinding implements Unbinder {
  private WidgetFullscreenActivity target;

  private View btnBack;

  public WidgetFullscreenActivity_ViewBinding(WidgetFullscreenActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public WidgetFullscreenActivity_ViewBinding(final WidgetFullscreenActivity target, View source) {
    this.target = target;

    View view;
    target.widgetContainer = Utils.findRequiredViewAsType(source, R.id.widget_container, "field 'widgetContainer'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The button is kept in a field of its own because the activity has no field for it, and
    // unbind() still needs it to detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClicked'");
    btnBack = view;
    // The debouncing listener lets through only one click per short burst, so a quick double tap
    // calls onBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WidgetFullscreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.widgetContainer = null;
    target.tvTitle = null;

    btnBack.setOnClickListener(null);
    btnBack = null;
  }
}
