/*
 * Actions WebsiteCompanyFragment hands to its parent, each sent from a click, the back key or a
 * confirm step, with company name and client id where needed.
 */
package com.zalderen.ui.website.website_details.details.website_company;

public interface OnWebsiteCompanyCallback {

    void onMinimizeClicked(String tag);
    void onCloseClicked();
    void onAddCompanyClicked();
    void onAddCompanyManuallyClicked(String companyName, int clientId);
    void onDisqualifyClicked(int clientId);
    void onBuyInformationClicked(String companyName, int clientId);
    void onAssignToUserClicked();
    void onViewCompanyClicked();

}
