/*
 * Binds AddressPagerFragment's views and connects its two click handlers. The constructor finds
 * each required view by id, casts it to the field's type, and attaches debounced listeners to the
 * location icon and the location holder. unbind clears the fields and detaches both listeners.
 */
package com.zalderen.ui.company.address;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.ui.leads.CountryFlagView;

public class AddressPagerFragment_ViewBinding implements Unbinder {
  private AddressPagerFragment target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the fragment
   * fields are nulled.
   */
  private View view7f0904bd;

  private View view7f090512;

  @UiThread
  public AddressPagerFragment_ViewBinding(final AddressPagerFragment target, View source) {
    this.target = target;

    View view;
    target.flagView = Utils.findRequiredViewAsType(source, R.id.company_view_flag, "field 'flagView'", CountryFlagView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvZip = Utils.findRequiredViewAsType(source, R.id.tv_zip, "field 'tvZip'", TextView.class);
    target.tvAddressLabel = Utils.findRequiredViewAsType(source, R.id.tv_address_label, "field 'tvAddressLabel'", TextView.class);
    // The description names both the field and the click method, so a missing view is reported
    // with both bindings it would have served.
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'locationClick'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    view7f0904bd = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive before the next frame,
    // so a double tap reaches the fragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.location_holder, "field 'locationHolder' and method 'onLocationHolderClick'");
    target.locationHolder = Utils.castView(view, R.id.location_holder, "field 'locationHolder'", ConstraintLayout.class);
    view7f090512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationHolderClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressPagerFragment target = this.target;
    // A second unbind is rejected because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flagView = null;
    target.tvAddress = null;
    target.tvCity = null;
    target.tvZip = null;
    target.tvAddressLabel = null;
    target.ivLocation = null;
    target.locationHolder = null;

    // Removing the listeners stops the views' lambdas from keeping the fragment referenced after
    // unbind.
    view7f0904bd.setOnClickListener(null);
    view7f0904bd = null;
    view7f090512.setOnClickListener(null);
    view7f090512 = null;
  }
}
