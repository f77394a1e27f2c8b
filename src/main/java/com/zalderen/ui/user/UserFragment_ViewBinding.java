/*
 * Binds UserFragment's view fields and click handlers to the inflated layout and undoes the
 * binding. The constructor looks up each id and assigns it to the fragment's package-private
 * field; a view that is missing or of the wrong type raises an error naming the field. Three views
 * also get click listeners that call close, getCallId and signOut. Those views are kept in fields
 * so unbind can remove the listeners, and unbind may run only once.
 */
package com.zalderen.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.UserRowView;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are gone.
   */
  private UserFragment target;

  /**
   * Each such view field is kept only so unbind can detach its click listener.
   */
  private View view7f0909ff;

  private View view7f090407;

  private View view7f090a07;

  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    target.version = Utils.findRequiredViewAsType(source, R.id.user_fragment_version, "field 'version'", TextView.class);
    target.userTitle = Utils.findRequiredViewAsType(source, R.id.user_fragment_title_name, "field 'userTitle'", TextView.class);
    // The close view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.user_fragment_close, "field 'close' and method 'close'");
    target.close = Utils.castView(view, R.id.user_fragment_close, "field 'close'", TextView.class);
    view7f0909ff = view;
    // Butter Knife's debouncing listener ignores a click that follows another too closely, so a
    // double tap runs close once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.emailContact = Utils.findRequiredView(source, R.id.user_fragment_email_contact, "field 'emailContact'");
    target.phone = Utils.findRequiredViewAsType(source, R.id.user_fragment_phone, "field 'phone'", UserRowView.class);
    target.notifications = Utils.findRequiredViewAsType(source, R.id.user_fragment_notifications, "field 'notifications'", UserRowView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.user_fragment_name, "field 'name'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.user_fragment_avatar, "field 'avatar'", ImageView.class);
    target.helpCenter = Utils.findRequiredView(source, R.id.user_fragment_help_center, "field 'helpCenter'");
    target.libraries = Utils.findRequiredView(source, R.id.user_fragment_libraries, "field 'libraries'");
    target.headerLayout = Utils.findRequiredView(source, R.id.user_header_layout, "field 'headerLayout'");
    target.fortnoxSupport = Utils.findRequiredViewAsType(source, R.id.user_fragment_fortnox_support, "field 'fortnoxSupport'", UserRowView.class);
    target.activateCallKit = Utils.findRequiredViewAsType(source, R.id.activate_call_kit, "field 'activateCallKit'", UserRowView.class);
    target.callKitSeparator = Utils.findRequiredView(source, R.id.call_kit_separator, "field 'callKitSeparator'");
    view = Utils.findRequiredView(source, R.id.get_call_id, "field 'getCallId' and method 'getCallId'");
    target.getCallId = Utils.castView(view, R.id.get_call_id, "field 'getCallId'", UserRowView.class);
    view7f090407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCallId();
      }
    });
    target.getCallIdSeparator = Utils.findRequiredView(source, R.id.get_call_id_separator, "field 'getCallIdSeparator'");
    // The sign-out view is not stored on the fragment; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.user_fragment_signout, "method 'signOut'");
    view7f090a07 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signOut();
      }
    });
  }

  @Override
  public void unbind() {
    UserFragment target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.version = null;
    target.userTitle = null;
    target.close = null;
    target.emailContact = null;
    target.phone = null;
    target.notifications = null;
    target.name = null;
    target.avatar = null;
    target.helpCenter = null;
    target.libraries = null;
    target.headerLayout = null;
    target.fortnoxSupport = null;
    target.activateCallKit = null;
    target.callKitSeparator = null;
    target.getCallId = null;
    target.getCallIdSeparator = null;

    // Removing the listeners drops the views' references back to the fragment.
    view7f0909ff.setOnClickListener(null);
    view7f0909ff = null;
    view7f090407.setOnClickListener(null);
    view7f090407 = null;
    view7f090a07.setOnClickListener(null);
    view7f090a07 = null;
  }
}
