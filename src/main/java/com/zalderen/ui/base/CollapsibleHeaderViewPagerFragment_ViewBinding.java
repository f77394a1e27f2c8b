/*
 * Binds the view pager of CollapsibleHeaderViewPagerFragment on top of the base header binding.
 * The base binds its fields first, and unbind clears the pager before the base clears its own
 * fields.
 */
package com.zalderen.ui.base;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.zalderen.R;

public class CollapsibleHeaderViewPagerFragment_ViewBinding extends CollapsibleHeaderFragment_ViewBinding {
  private CollapsibleHeaderViewPagerFragment target;

  @UiThread
  public CollapsibleHeaderViewPagerFragment_ViewBinding(CollapsibleHeaderViewPagerFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws, naming 'viewPager', if the id is missing or the view is not a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.collapsible_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CollapsibleHeaderViewPagerFragment target = this.target;
    // Any repeat unbind throws, because target was nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;

    super.unbind();
  }
}
