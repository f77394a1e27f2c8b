/*
 * Butter Knife binding for the details fragment: the constructor looks up each annotated id in the
 * inflated view and assigns the matching field, and unbind clears them all once. Every lookup is
 * required, so a layout missing any id fails at bind time with the field's description in the
 * message. The four social views are gathered into one list in the order of the @BindViews
 * annotation.
 */
package com.zalderen.ui.events.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class EventDetailsFragment_ViewBinding implements Unbinder {
  private EventDetailsFragment target;

  public EventDetailsFragment_ViewBinding(EventDetailsFragment target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent, naming the field in the error text.
    target.rowDate = Utils.findRequiredView(source, R.id.event_details_info_date_row, "field 'rowDate'");
    target.rowEndDate = Utils.findRequiredView(source, R.id.event_details_info_end_date_row, "field 'rowEndDate'");
    target.rowVenue = Utils.findRequiredView(source, R.id.event_details_info_venue_row, "field 'rowVenue'");
    target.rowWebinar = Utils.findRequiredView(source, R.id.event_details_info_webinar_row, "field 'rowWebinar'");
    target.rowLandingPage = Utils.findRequiredView(source, R.id.event_details_info_landing_page_row, "field 'rowLandingPage'");
    // The AsType variant also casts the found view, failing if it is not a TextView.
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.event_date, "field 'txtDate'", TextView.class);
    target.txtEndDate = Utils.findRequiredViewAsType(source, R.id.event_end_date, "field 'txtEndDate'", TextView.class);
    target.txtVenue = Utils.findRequiredViewAsType(source, R.id.event_venue, "field 'txtVenue'", TextView.class);
    target.txtWebinarLink = Utils.findRequiredViewAsType(source, R.id.event_webinar_link, "field 'txtWebinarLink'", TextView.class);
    target.txtLandingPageLink = Utils.findRequiredViewAsType(source, R.id.event_landing_page_link, "field 'txtLandingPageLink'", TextView.class);
    target.imgMap = Utils.findRequiredViewAsType(source, R.id.event_map, "field 'imgMap'", ImageView.class);
    target.trackingLayout = Utils.findRequiredView(source, R.id.trackingLayout, "field 'trackingLayout'");
    // List order is Facebook, Instagram, LinkedIn, Twitter; because every lookup is required,
    // listFilteringNull never drops an entry here.
    target.trackingViews = Utils.listFilteringNull(Utils.<EventSocialView>findRequiredViewAsType(source, R.id.trackingFacebook, "field 'trackingViews'", EventSocialView.class), Utils.<EventSocialView>findRequiredViewAsType(source, R.id.trackingInstagram, "field 'trackingViews'", EventSocialView.class), Utils.<EventSocialView>findRequiredViewAsType(source, R.id.trackingLinkedin, "field 'trackingViews'", EventSocialView.class), Utils.<EventSocialView>findRequiredViewAsType(source, R.id.trackingTwitter, "field 'trackingViews'", EventSocialView.class));
  }

  @Override
  public void unbind() {
    // The target is cleared first, so a second unbind throws instead of clearing fields again.
    EventDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed view hierarchy be released while the fragment object
    // lives on.
    target.rowDate = null;
    target.rowEndDate = null;
    target.rowVenue = null;
    target.rowWebinar = null;
    target.rowLandingPage = null;
    target.txtDate = null;
    target.txtEndDate = null;
    target.txtVenue = null;
    target.txtWebinarLink = null;
    target.txtLandingPageLink = null;
    target.imgMap = null;
    target.trackingLayout = null;
    target.trackingViews = null;
  }
}
