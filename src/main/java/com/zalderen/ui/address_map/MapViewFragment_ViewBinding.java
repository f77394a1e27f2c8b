/*
 * Connects MapViewFragment's bound fields and click handlers to the views under a given root. It
 * looks up each required view by id, stores it in the fragment, and attaches debouncing click
 * listeners that call addAddress and close. unbind clears those fields and listeners, and it may
 * run only once.
 */
package com.zalderen.ui.address_map;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.zalderen.R;

public class MapViewFragment_ViewBinding implements Unbinder {
  private MapViewFragment target;

  private View btnAddAddressView;
  private View closeView;

  public MapViewFragment_ViewBinding(final MapViewFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing or the view has the wrong type; the quoted
    // text names the field or method in the error.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.full_screen_map, "field 'mapView'", MapView.class);
    target.mapViewPager = Utils.findRequiredViewAsType(source, R.id.map_view_pager_info, "field 'mapViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_add_address, "field 'btnAddAddress' and method 'addAddress'");
    target.btnAddAddress = Utils.castView(view, R.id.btn_add_address, "field 'btnAddAddress'", TextView.class);
    btnAddAddressView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_map_view_close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    MapViewFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.mapViewPager = null;
    target.btnAddAddress = null;

    // The listeners are detached so the views no longer call into the fragment.
    btnAddAddressView.setOnClickListener(null);
    btnAddAddressView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
