/*
 * Binds the one content text view of a LocationImageField and forwards debounced taps on the
 * location holder to locationClick. unbind clears both and throws if it is called a second time.
 */
package com.zalderen.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.RegularTextView;

public class LocationImageField_ViewBinding implements Unbinder {
  private LocationImageField target;

  private View locationHolderView;

  public LocationImageField_ViewBinding(LocationImageField target) {
    this(target, target);
  }

  public LocationImageField_ViewBinding(final LocationImageField target, View source) {
    this.target = target;

    View view;
    target.tvLocationContent = Utils.findRequiredViewAsType(source, R.id.tv_location_content, "field 'tvLocationContent'", RegularTextView.class);
    // The description names the handler method, so a missing id gives a readable error from
    // findRequiredView.
    view = Utils.findRequiredView(source, R.id.location_holder, "method 'locationClick'");
    locationHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the null check and the clearing go on even though the field
    // is nulled at once.
    LocationImageField target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocationContent = null;

    locationHolderView.setOnClickListener(null);
    locationHolderView = null;
  }
}
