/*
 * Wires LocationView's flag and subtitle fields to their child views by id, and clears them again
 * in unbind.
 */
package com.zalderen.ui.leads;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.RegularTextView;

public class LocationView_ViewBinding implements Unbinder {
  private LocationView target;

  public LocationView_ViewBinding(LocationView target) {
    this(target, target);
  }

  public LocationView_ViewBinding(LocationView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is missing or has another type, so
    // the layout must contain both views.
    target.countryFlagView = Utils.findRequiredViewAsType(source, R.id.county_flag, "field 'countryFlagView'", CountryFlagView.class);
    target.subTitleView = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitleView'", RegularTextView.class);
  }

  @Override
  public void unbind() {
    LocationView target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryFlagView = null;
    target.subTitleView = null;
  }
}
