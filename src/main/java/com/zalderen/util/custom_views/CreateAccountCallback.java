/*
 * Listener for actions on company and account entries. These cover adding, buying or updating a
 * company from either of two account types, showing a company by id, loading a further page,
 * opening a list of account managers, switching the prospecting country and toggling whether an
 * account is shown. No method returns a value.
 */
package com.zalderen.util.custom_views;

import com.zalderen.data.model.Account;
import com.zalderen.data.model.BisnodeAccount;
import com.zalderen.data.model.User;

import java.util.List;

public interface CreateAccountCallback {
    void addCompanyFromBisnode(BisnodeAccount bisnodeAccount);
    void buyZalderenProspectingCompany(Account.Out.Data account);
    void buyCompanyInfoFromBisnode(BisnodeAccount bisnodeAccount);
    void updateZalderenProspectingCompany(Account.Out.Data account, int accountId);
    void updateCompanyFromBisnode(Account.Out.Data account);
    void onShowCompany(int companyId);
    void onLoadMore(int page);
    void onAccountManagersClick(List<User> users);
    void onProspectingCountrySwitch(String newCountryCode);
    void showAccount(Account.Out.Data account, boolean show);
}
