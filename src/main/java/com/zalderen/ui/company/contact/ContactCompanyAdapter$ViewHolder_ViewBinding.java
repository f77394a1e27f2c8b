/*
 * Binds the five views of one contact row into ContactCompanyAdapter.ViewHolder. The holder's
 * constructor runs it through ButterKnife.bind, once per inflated row, and unbind nulls each
 * field.
 */
package com.zalderen.ui.company.contact;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.NotificationAvatar;

public class ContactCompanyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContactCompanyAdapter.ViewHolder target;

  public ContactCompanyAdapter$ViewHolder_ViewBinding(ContactCompanyAdapter.ViewHolder target, View source) {
    this.target = target;

    // The row container, where the adapter sets the row click listener.
    target.layout = Utils.findRequiredViewAsType(source, R.id.contact_holder, "field 'layout'", ViewGroup.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.contact_label, "field 'name'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.contact_description, "field 'description'", TextView.class);
    // The adapter fills this avatar with the contact's initials.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", NotificationAvatar.class);
    // Bound even though the adapter hides it for every row.
    target.phone = Utils.findRequiredViewAsType(source, R.id.contact_phone, "field 'phone'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactCompanyAdapter.ViewHolder target = this.target;
    // A repeat unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.name = null;
    target.description = null;
    target.avatar = null;
    target.phone = null;
  }
}
