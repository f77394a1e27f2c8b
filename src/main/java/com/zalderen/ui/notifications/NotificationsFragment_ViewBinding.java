/*
 * Connects the fragment's bound fields and click handlers to views in its layout, and disconnects
 * them in unbind. The constructor looks up each required view and fails if one is absent. The
 * mark-all view serves as both a field and a click target, while the back view only gets a click
 * handler.
 */
package com.zalderen.ui.notifications;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;

public class NotificationsFragment_ViewBinding implements Unbinder {
  private NotificationsFragment target;

  private View markAllReadView;

  private View backView;

  public NotificationsFragment_ViewBinding(final NotificationsFragment target, View source) {
    this.target = target;

    View view;
    target.notificationsRecycler = Utils.findRequiredViewAsType(source, R.id.notifications_recycler, "field 'notificationsRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_mark_all_read, "field 'envelopeIcon' and method 'markAllAsRead'");
    target.envelopeIcon = Utils.castView(view, R.id.toolbar_mark_all_read, "field 'envelopeIcon'", TextView.class);
    markAllReadView = view;
    // The debouncing listener ignores repeat clicks that arrive before the first one has been
    // handled, so a quick double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.markAllAsRead();
      }
    });
    target.noNotificationsPlaceHolder = Utils.findRequiredViewAsType(source, R.id.no_notifications_layout, "field 'noNotificationsPlaceHolder'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_title_back_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationsFragment target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationsRecycler = null;
    target.envelopeIcon = null;
    target.noNotificationsPlaceHolder = null;

    // Clearing the listeners stops these views from keeping the fragment reachable through the
    // anonymous listeners.
    markAllReadView.setOnClickListener(null);
    markAllReadView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
