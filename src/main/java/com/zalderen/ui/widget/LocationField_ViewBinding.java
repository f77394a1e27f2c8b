/*
 * Connects a LocationField to its inflated views. It looks up the name and arrow views by id and
 * routes debounced clicks on the root view to locationClick. unbind undoes this and may run only
 * once per instance.
 */
package com.zalderen.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.AwesomeTextView;
import com.zalderen.util.custom_views.RegularTextView;

public class LocationField_ViewBinding implements Unbinder {
  private LocationField target;

  private View locationRootView;

  public LocationField_ViewBinding(LocationField target) {
    // The field itself is the view tree that is searched, matching ButterKnife.bind(this, this).
    this(target, target);
  }

  public LocationField_ViewBinding(final LocationField target, View source) {
    this.target = target;

    View view;
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameText'", RegularTextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", AwesomeTextView.class);
    view = Utils.findRequiredView(source, R.id.location_root, "method 'locationClick'");
    // Kept so unbind can detach the listener later. findRequiredView throws if the id is absent
    // from the layout.
    locationRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationClick();
      }
    });
  }

  @Override
  public void unbind() {
    LocationField target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameText = null;
    target.arrow = null;

    locationRootView.setOnClickListener(null);
    locationRootView = null;
  }
}
