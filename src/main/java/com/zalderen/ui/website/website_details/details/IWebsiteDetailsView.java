/*
 * Callbacks the website details screen receives with contact or account data, one named to match
 * each presenter action, on top of what ProgressBaseView declares.
 */
package com.zalderen.ui.website.website_details.details;

import com.zalderen.data.model.Account;
import com.zalderen.data.model.Contact;
import com.zalderen.util.custom_views.ProgressBaseView;

public interface IWebsiteDetailsView extends ProgressBaseView {
    void onContactFetched(Contact.Out.Data data);

    void onCompanyBought(Account.Out.Data data);

    void onCompanyUpdated(Account.Out.Data data);

    void onCompanyDisqualified(Account.Out.Data data);
}
