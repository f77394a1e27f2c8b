/*
 * Listener for company actions: toggling the active state, adding or editing phone and websites,
 * and deleting. The website calls name the link kind through CompanyWebsites.
 */
package com.zalderen.ui.tasks;

public interface TaskCompanyCallback {
    void onSetAsInactiveCompany(boolean setAsActive);

    void onAddPhoneNumber();

    void onEditPhoneNumber();

    void onDeleteCompany();

    void onAddWebsite(CompanyWebsites option);

    void onEditWebsite(CompanyWebsites option);
}
