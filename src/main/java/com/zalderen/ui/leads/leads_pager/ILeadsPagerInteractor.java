/*
 * Declares the paged lead list call: contact or non-contact leads matching a filter map, limited
 * by a count and shifted by an offset.
 */
package com.zalderen.ui.leads.leads_pager;

import com.zalderen.data.model.LeadModel;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.Map;

public interface ILeadsPagerInteractor extends IBaseInteractor {

    Observable<LeadModel> leads(Boolean isContact, Map<String, Object> filter, int limit, int offset);
}
