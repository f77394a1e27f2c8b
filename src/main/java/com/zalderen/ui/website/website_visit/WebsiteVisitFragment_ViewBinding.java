/*
 * Connects the fragment's view fields to views found by id in its inflated layout, and disconnects
 * them again. The constructor looks up each id with findRequiredViewAsType. That call throws an
 * exception naming the field when the view is missing or of an incompatible type, so the layout
 * must contain every listed id with a matching class. unbind can run once: it drops the target and
 * nulls every field, so the fragment no longer holds its views.
 */
package com.zalderen.ui.website.website_visit;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.ui.leads.AssignToSalesView;
import com.zalderen.ui.leads.CompanyLeadDetailsWidget;
import com.zalderen.ui.leads.ContactView;
import com.zalderen.ui.leads.DetectableScrollView;
import com.zalderen.ui.leads.EventsTimelineView;
import com.zalderen.ui.leads.IndustryView;
import com.zalderen.ui.leads.LocationView;
import com.zalderen.ui.widget.LeadSourceView;
import com.zalderen.util.custom_views.RegularTextView;

public class WebsiteVisitFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private WebsiteVisitFragment target;

  /**
   * source is the root of the inflated layout, and every id is searched for beneath it.
   */
  public WebsiteVisitFragment_ViewBinding(WebsiteVisitFragment target, View source) {
    this.target = target;

    target.leadScrollView = Utils.findRequiredViewAsType(source, R.id.lead_scroll, "field 'leadScrollView'", DetectableScrollView.class);
    target.contactView = Utils.findRequiredViewAsType(source, R.id.contact_view, "field 'contactView'", ContactView.class);
    target.companyLeadDetailsWidget = Utils.findRequiredViewAsType(source, R.id.company_details, "field 'companyLeadDetailsWidget'", CompanyLeadDetailsWidget.class);
    target.addToZalderenHint = Utils.findRequiredViewAsType(source, R.id.add_to_zalderen_hint, "field 'addToZalderenHint'", RegularTextView.class);
    target.assignToSalesView = Utils.findRequiredViewAsType(source, R.id.assign_sales_representative, "field 'assignToSalesView'", AssignToSalesView.class);
    target.accountInformationTitleView = Utils.findRequiredViewAsType(source, R.id.account_information_title, "field 'accountInformationTitleView'", RegularTextView.class);
    target.locationView = Utils.findRequiredViewAsType(source, R.id.location_view, "field 'locationView'", LocationView.class);
    target.industryView = Utils.findRequiredViewAsType(source, R.id.industry_view, "field 'industryView'", IndustryView.class);
    target.eventsTimelineView = Utils.findRequiredViewAsType(source, R.id.events_timeline, "field 'eventsTimelineView'", EventsTimelineView.class);
    target.unidentifiedContainer = Utils.findRequiredViewAsType(source, R.id.unidentified_container, "field 'unidentifiedContainer'", RelativeLayout.class);
    target.leadSourceView = Utils.findRequiredViewAsType(source, R.id.lead_source_view, "field 'leadSourceView'", LeadSourceView.class);
  }

  @Override
  public void unbind() {
    WebsiteVisitFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer refers to the fragment even if a later
    // step fails.
    this.target = null;

    target.leadScrollView = null;
    target.contactView = null;
    target.companyLeadDetailsWidget = null;
    target.addToZalderenHint = null;
    target.assignToSalesView = null;
    target.accountInformationTitleView = null;
    target.locationView = null;
    target.industryView = null;
    target.eventsTimelineView = null;
    target.unidentifiedContainer = null;
    target.leadSourceView = null;
  }
}
