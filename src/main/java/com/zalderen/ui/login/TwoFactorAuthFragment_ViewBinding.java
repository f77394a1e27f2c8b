/*
 * Connects each annotated view field of a TwoFactorAuthFragment to its view in the inflated layout
 * and clears them again on unbind. The target is held until unbind, which nulls every field it
 * set, and a second unbind is rejected.
 */
package com.zalderen.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class TwoFactorAuthFragment_ViewBinding implements Unbinder {
  private TwoFactorAuthFragment target;

  /**
   * Each lookup is by resource id and checked against the expected type; the quoted field name is
   * used in the error raised when a view is missing or has another type.
   */
  public TwoFactorAuthFragment_ViewBinding(TwoFactorAuthFragment target, View source) {
    this.target = target;

    target.dummyKeyboard = Utils.findRequiredViewAsType(source, R.id.two_fa_dummy_keyboard, "field 'dummyKeyboard'", EditText.class);
    target.digit1 = Utils.findRequiredViewAsType(source, R.id.two_fa_digit_1, "field 'digit1'", TextView.class);
    target.digit2 = Utils.findRequiredViewAsType(source, R.id.two_fa_digit_2, "field 'digit2'", TextView.class);
    target.digit3 = Utils.findRequiredViewAsType(source, R.id.two_fa_digit_3, "field 'digit3'", TextView.class);
    target.digit4 = Utils.findRequiredViewAsType(source, R.id.two_fa_digit_4, "field 'digit4'", TextView.class);
    target.digitsLayout = Utils.findRequiredViewAsType(source, R.id.two_fa_digits_layout, "field 'digitsLayout'", LinearLayout.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.two_fa_cancel, "field 'cancel'", TextView.class);
    target.noCode = Utils.findRequiredViewAsType(source, R.id.two_fa_didnt_get_code, "field 'noCode'", TextView.class);
  }

  @Override
  public void unbind() {
    TwoFactorAuthFragment target = this.target;
    // Clearing target first makes a second call fail here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every bound view, the same eight fields set in the constructor, so the fragment no
    // longer holds references into the old layout.
    target.dummyKeyboard = null;
    target.digit1 = null;
    target.digit2 = null;
    target.digit3 = null;
    target.digit4 = null;
    target.digitsLayout = null;
    target.cancel = null;
    target.noCode = null;
  }
}
