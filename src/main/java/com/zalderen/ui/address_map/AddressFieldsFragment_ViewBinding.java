/*
 * Binds four address text inputs (street, zip code, city, country) of an address form fragment and
 * clears them on unbind; there are no click handlers, so unbind only nulls fields.
 */
package com.zalderen.ui.address_map;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class AddressFieldsFragment_ViewBinding implements Unbinder {
  private AddressFieldsFragment target;

  @UiThread
  public AddressFieldsFragment_ViewBinding(AddressFieldsFragment target, View source) {
    this.target = target;

    // Each id must exist in the layout as an EditText; the fields are assigned directly, so they
    // must not be private in the fragment.
    target.etStreetAddress = Utils.findRequiredViewAsType(source, R.id.et_street_address, "field 'etStreetAddress'", EditText.class);
    target.etZipCode = Utils.findRequiredViewAsType(source, R.id.et_zip_code, "field 'etZipCode'", EditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", EditText.class);
    target.etCountry = Utils.findRequiredViewAsType(source, R.id.et_country, "field 'etCountry'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressFieldsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etStreetAddress = null;
    target.etZipCode = null;
    target.etCity = null;
    target.etCountry = null;
  }
}
