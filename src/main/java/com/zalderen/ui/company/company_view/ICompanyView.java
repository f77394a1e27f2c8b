/*
 * Callbacks through which the company presenter hands an account's data, and the resolved name of
 * one standard field, back to the screen.
 */
package com.zalderen.ui.company.company_view;

import com.zalderen.data.model.Account;
import com.zalderen.ui.base.BaseView;

public interface ICompanyView extends BaseView {

    void onCompanyData(Account.Out.Data data);

    void onSingleStandardFieldFetched(String type, String currentFieldName, String fieldValue);
}
