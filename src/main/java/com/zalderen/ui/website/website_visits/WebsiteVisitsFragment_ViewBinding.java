/*
 * Binds the fragment's ViewPager field to the view_pager view at construction, failing if that
 * view is absent or of another type. unbind sets the field back to null.
 */
package com.zalderen.ui.website.website_visits;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class WebsiteVisitsFragment_ViewBinding implements Unbinder {
  private WebsiteVisitsFragment target;

  public WebsiteVisitsFragment_ViewBinding(WebsiteVisitsFragment target, View source) {
    this.target = target;

    target.websiteVisitsPagerView = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'websiteVisitsPagerView'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WebsiteVisitsFragment target = this.target;
    // Unbinding works only once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.websiteVisitsPagerView = null;
  }
}
