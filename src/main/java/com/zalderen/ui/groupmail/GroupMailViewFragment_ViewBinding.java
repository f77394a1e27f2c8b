/*
 * Fills the header, tabs and pagers fields of a GroupMailViewFragment from its layout, each lookup
 * throwing IllegalStateException if its id is absent or the view has another type; unbind() sets
 * the three fields and the stored fragment to null.
 */
package com.zalderen.ui.groupmail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalderen.R;

public class GroupMailViewFragment_ViewBinding implements Unbinder {
  private GroupMailViewFragment target;

  @UiThread
  public GroupMailViewFragment_ViewBinding(GroupMailViewFragment target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'header'", GroupMailHeader.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.pagers = Utils.findRequiredViewAsType(source, R.id.pagers, "field 'pagers'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the fragment's views can still be
    // nulled below.
    GroupMailViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.tabs = null;
    target.pagers = null;
  }
}
