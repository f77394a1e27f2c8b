/*
 * Binds ContactView's photo, title and subtitle to its fields and sends taps on the container view
 * to the view's click() method. The one-argument constructor searches the view's own children.
 * unbind() nulls the fields and detaches the listener, and throws if run twice.
 */
package com.zalderen.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;

public class ContactView_ViewBinding implements Unbinder {
  private ContactView target;

  /**
   * Kept only so unbind() can remove the click listener.
   */
  private View containerView;

  @UiThread
  public ContactView_ViewBinding(ContactView target) {
    this(target, target);
  }

  @UiThread
  public ContactView_ViewBinding(final ContactView target, View source) {
    this.target = target;

    View view;
    target.userPhoto = Utils.findRequiredViewAsType(source, R.id.userphoto, "field 'userPhoto'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
    // The container gets a click handler but no field in ContactView.
    view = Utils.findRequiredView(source, R.id.container, "method 'click'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPhoto = null;
    target.title = null;
    target.subTitle = null;

    // The listener captures the view, so it is removed before the reference is dropped.
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
