package com.zalderen.ui.create.account;

import com.zalderen.data.model.Account;
import com.zalderen.data.model.BisnodeAccount;
import com.zalderen.data.model.Metadata;
import com.zalderen.data.model.StandardField;
import com.zalderen.ui.base.BaseView;

import java.util.List;

/**
 * Callbacks the presenter calls on the screen. Zalderen, Bisnode and prospecting each have their
 * own show/hide progress pair and result callback, so one source's loader can be hidden without
 * touching the others.
 */
public interface ICreateAccountSearchView extends BaseView {

    void onZalderenList(List<Account.Out.Data> list, Metadata metadata);

    void onBisnodeExists(String dunsNumber, boolean exists);

    void showAccount(Account.Out.Data accountData, boolean isNewCompanyCreated);

    void onZalderenExists(List<Account.Out.Data> list);

    void showZalderenProgress();

    void hideZalderenProgress();

    /**
     * The implementation defines what companyName and isZalderenBuyAction control.
     */
    void showAddCompanyProgress(String companyName, boolean isZalderenBuyAction);

    void hideAddCompanyProgress();

    void onStaticValueListFetched(List<StandardField> staticFieldAccountList);

    void showBisnodeProgress();

    void onBisnodeList(List<BisnodeAccount> list, Metadata metadata);

    void hideBisnodeProgress();

    void showZalderenProspectingProgress();

    void hideZalderenProspectingProgress();

    void onZalderenProspectingCompaniesFetched(List<Account.Out.Data> companies,Metadata metadata);

    void onZalderenProspectingCompanyBought(Account.Out.Data company);

    void onZalderenProspectingCompanyUpdated(Account.Out.Data company);

    void onBuyBisnodeInfoResponse(boolean boughtData);

    void showDataSourceIntro();
}
