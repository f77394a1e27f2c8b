/*
 * Wires the edit-address screen: the save button, progress bar and four address inputs become
 * fields of the fragment, and save and back clicks call onSaveClicked and onBackClicked. It keeps
 * the two clickable views itself so unbind can strip their listeners.
 */
package com.zalderen.ui.address_map;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;

public class EditAddressFragment_ViewBinding implements Unbinder {
  private EditAddressFragment target;

  private View btnSaveView;

  private View btnBackView;

  @UiThread
  public EditAddressFragment_ViewBinding(final EditAddressFragment target, View source) {
    this.target = target;

    View view;
    // The view is fetched uncast so it can both back the btnSave field and take the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onSaveClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    btnSaveView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap calls onSaveClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
    target.createProgressBar = Utils.findRequiredViewAsType(source, R.id.create_progress_bar, "field 'createProgressBar'", ProgressBar.class);
    target.etStreetAddress = Utils.findRequiredViewAsType(source, R.id.et_street_address, "field 'etStreetAddress'", EditText.class);
    target.etZipCode = Utils.findRequiredViewAsType(source, R.id.et_zip_code, "field 'etZipCode'", EditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", EditText.class);
    target.etCountry = Utils.findRequiredViewAsType(source, R.id.et_country, "field 'etCountry'", EditText.class);
    // Back is a method-only binding: the fragment gets no field for this button.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;
    target.createProgressBar = null;
    target.etStreetAddress = null;
    target.etZipCode = null;
    target.etCity = null;
    target.etCountry = null;

    // Removing the listeners stops a later tap on these views from calling into the fragment once
    // the binding is gone.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
