/*
 * Links the views of a LeadDetailsFragment layout to its fields and later releases them, as a
 * ButterKnife Unbinder. The constructor looks up each id in the given root view and writes the
 * match into the fragment. unbind clears the same seven fields and may run only once per binding.
 */
package com.zalderen.ui.leads;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.CompanyView;
import com.zalderen.util.custom_views.ContactView;
import com.zalderen.util.custom_views.EventsTimelineV2;
import com.zalderen.util.custom_views.PlannedActivitiesView;

public class LeadDetailsFragment_ViewBinding implements Unbinder {
  private LeadDetailsFragment target;

  public LeadDetailsFragment_ViewBinding(LeadDetailsFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if source lacks the id or the view is not of
    // the stated class.
    target.countersView = Utils.findRequiredViewAsType(source, R.id.counters_view, "field 'countersView'", CountersView.class);
    target.eventsTimelineView = Utils.findRequiredViewAsType(source, R.id.events_timeline, "field 'eventsTimelineView'", EventsTimelineV2.class);
    target.contactSeparator = Utils.findRequiredView(source, R.id.contact_separator, "field 'contactSeparator'");
    target.companyView = Utils.findRequiredViewAsType(source, R.id.lead_details_account_view, "field 'companyView'", CompanyView.class);
    target.contactView = Utils.findRequiredViewAsType(source, R.id.lead_details_contact_view, "field 'contactView'", ContactView.class);
    target.plannedActivitiesView = Utils.findRequiredViewAsType(source, R.id.lead_details_planned_activities_view, "field 'plannedActivitiesView'", PlannedActivitiesView.class);
    target.leadBarView = Utils.findRequiredViewAsType(source, R.id.lead_bar_view, "field 'leadBarView'", LeadBarView.class);
  }

  @Override
  public void unbind() {
    LeadDetailsFragment target = this.target;
    // target is nulled before the fields, so a second unbind call fails here instead of clearing
    // them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countersView = null;
    target.eventsTimelineView = null;
    target.contactSeparator = null;
    target.companyView = null;
    target.contactView = null;
    target.plannedActivitiesView = null;
    target.leadBarView = null;
  }
}
