/*
 * Binds the four view fields of a SwipableDetailsFragment from its root view and clears them on
 * unbind. The constructor looks up each id and casts the view to its field type, and the lookup
 * fails when a required view is absent. unbind nulls those fields and drops the target, so a
 * second call throws IllegalStateException.
 */
package com.zalderen.ui.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.ui.widget.QuickLinksFooter;

public class SwipableDetailsFragment_ViewBinding implements Unbinder {
  private SwipableDetailsFragment target;

  @UiThread
  public SwipableDetailsFragment_ViewBinding(SwipableDetailsFragment target, View source) {
    this.target = target;

    target.pagerView = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'pagerView'", ViewPager.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", FrameLayout.class);
    target.swipableHolder = Utils.findRequiredViewAsType(source, R.id.swipable_holder, "field 'swipableHolder'", RelativeLayout.class);
    target.quickLinksFooter = Utils.findRequiredViewAsType(source, R.id.quick_links_footer, "field 'quickLinksFooter'", QuickLinksFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwipableDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind sees null and reports the
    // bindings as already cleared.
    this.target = null;

    target.pagerView = null;
    target.header = null;
    target.swipableHolder = null;
    target.quickLinksFooter = null;
  }
}
