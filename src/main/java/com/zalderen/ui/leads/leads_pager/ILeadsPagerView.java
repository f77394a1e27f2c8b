/*
 * Receives a loaded page of leads along with the offset that was requested for it.
 */
package com.zalderen.ui.leads.leads_pager;

import com.zalderen.data.model.LeadModel;
import com.zalderen.ui.base.BaseView;

import java.util.ArrayList;

public interface ILeadsPagerView extends BaseView {

    void onLeads(ArrayList<LeadModel.Data> data, int offset);
}
