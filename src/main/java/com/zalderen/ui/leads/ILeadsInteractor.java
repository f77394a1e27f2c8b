package com.zalderen.ui.leads;

import com.zalderen.data.model.LeadModel;
import com.zalderen.ui.base.IBaseInteractor;
import com.zalderen.ui.marketing_activity.AssignModel;

import io.reactivex.Observable;

import java.util.Map;

public interface ILeadsInteractor extends IBaseInteractor {
    /**
     * Loads one page of leads chosen by the filters, offset and limit. showContact is passed as a boxed
     * Boolean.
     */
    Observable<LeadModel> leads(Boolean showContact, Map<String, Object> filters, int limit, int offset);

    /**
     * Sends the assignment request for lead id and emits the response model.
     */
    Observable<AssignModel.Out> assignLead(int id, AssignModel.In in);
}
