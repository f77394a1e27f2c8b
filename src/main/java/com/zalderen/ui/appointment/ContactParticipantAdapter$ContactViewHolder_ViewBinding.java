/*
 * Connects the fields of a ContactViewHolder to views in its item layout through ButterKnife, and
 * disconnects them again. The constructor looks up each id in the source view and stores the
 * result in the matching holder field. unbind reverses this once and then refuses further calls.
 */
package com.zalderen.ui.appointment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class ContactParticipantAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private ContactParticipantAdapter.ContactViewHolder target;

  @UiThread
  public ContactParticipantAdapter$ContactViewHolder_ViewBinding(
      ContactParticipantAdapter.ContactViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception that names the field if the id is absent from
    // the source view or the view found is not of the given class.
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", TextView.class);
    target.tvClientTitle = Utils.findRequiredViewAsType(source, R.id.tv_client_title, "field 'tvClientTitle'", TextView.class);
    target.iconPhone = Utils.findRequiredViewAsType(source, R.id.icon_phone, "field 'iconPhone'", TextView.class);
    target.iconMail = Utils.findRequiredViewAsType(source, R.id.icon_mail, "field 'iconMail'", TextView.class);
    target.dotHolder = Utils.findRequiredViewAsType(source, R.id.dot_holder, "field 'dotHolder'", LinearLayout.class);
    target.journeyDot = Utils.findRequiredViewAsType(source, R.id.journey_dot, "field 'journeyDot'", TextView.class);
    target.journeyContent = Utils.findRequiredViewAsType(source, R.id.journey_content, "field 'journeyContent'", TextView.class);
    target.contactParticipantHolder = Utils.findRequiredViewAsType(source, R.id.contact_participant_holder, "field 'contactParticipantHolder'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactParticipantAdapter.ContactViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.tvClientName = null;
    target.tvClientTitle = null;
    target.iconPhone = null;
    target.iconMail = null;
    target.dotHolder = null;
    target.journeyDot = null;
    target.journeyContent = null;
    target.contactParticipantHolder = null;
  }
}
