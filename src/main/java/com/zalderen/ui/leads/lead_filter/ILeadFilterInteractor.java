/*
 * Declares the calls the lead filter screen makes: assigning a lead, and fetching sorted lead
 * lists whose first items give the score and event-count ranges.
 */
package com.zalderen.ui.leads.lead_filter;

import com.zalderen.data.model.LeadModel;
import com.zalderen.ui.base.IBaseInteractor;
import com.zalderen.ui.marketing_activity.AssignModel;

import io.reactivex.Observable;

import java.util.Map;

public interface ILeadFilterInteractor extends IBaseInteractor {

    Observable<AssignModel.Out> assignLead(int accountClientId, AssignModel.In query);

    Observable<LeadModel> scoreRange(Boolean isContact, Map<String, Object> sort);

    Observable<LeadModel> eventsNumberRange(Boolean isContact, Map<String, Object> sort);
}
