/*
 * Assigns ContactView's name and title text views from a source view and clears them on unbind. It
 * throws if a required id is missing or if unbind runs twice.
 */
package com.zalderen.util.custom_views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class ContactView_ViewBinding implements Unbinder {
  private ContactView target;

  /**
   * Looks the views up inside the target itself, which holds the inflated contact layout.
   */
  public ContactView_ViewBinding(ContactView target) {
    this(target, target);
  }

  public ContactView_ViewBinding(ContactView target, View source) {
    this.target = target;

    target.contactName = Utils.findRequiredViewAsType(source, R.id.contact_view_name, "field 'contactName'", TextView.class);
    target.contactTitle = Utils.findRequiredViewAsType(source, R.id.contact_view_title, "field 'contactTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactView target = this.target;
    // target is nulled just below, so a repeated call ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactName = null;
    target.contactTitle = null;
  }
}
