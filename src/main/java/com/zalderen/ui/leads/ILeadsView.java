package com.zalderen.ui.leads;

import com.zalderen.data.model.LeadModel;
import com.zalderen.data.model.Metadata;
import com.zalderen.filters.FiltersRefreshView;

import java.util.ArrayList;

public interface ILeadsView extends FiltersRefreshView {

    /**
     * isContacts tells the view whether these leads are contacts. metadata comes with this page.
     */
    void onLeads(boolean isContacts,ArrayList<LeadModel.Data> leads, Metadata metadata);

    void showProgress();

    void hideProgress();

    /**
     * Switches the empty state on or off.
     */
    void leadEmpty(boolean isEmpty);

    void onProfileImage(String userId, String url);
}
