package com.zalderen.ui.company.details;

import com.zalderen.data.model.Account;
import com.zalderen.data.model.Metadata_;
import com.zalderen.data.model.ResponseField;
import com.zalderen.ui.base.IBasePresenter;

import java.util.List;
import java.util.Map;

/**
 * Contract for the company details presenter. Each fetch method loads one section of the screen
 * and reports the result through the view type V.
 */
public interface ICompanyDetailsPresenter<V extends ICompanyDetailsView, I extends ICompanyDetailsInteractor> extends IBasePresenter<V, I> {

    void fetchAccount(int id);

    void fetchContacts(int id);

    void fetchActivities(int id);

    /**
     * byActivityResult and isCmMode are flags passed through to the implementation.
     * This interface does not fix what either one does.
     */
    void fetchOpenOpportunities(int id, boolean byActivityResult, boolean isCmMode);

    void fetchOpenActivities(final int id);

    void fetchLastActivity(int id);

    void fetchOpportunitiesValue(final int id, boolean byActivityResult);

    void fetchAgreementsValue(final int id, boolean isCmMode);

    void fetchValueAllOrderLastYear(final int id, boolean byActivityResult, boolean isCmMode);

    void fetchLastOrder(final int id, boolean byActivityResult);

    void fetchLastLostOpportunity(final int id, boolean byActivityResult);

    void deleteCompany(int companyId);

    void updateCompany(int companyId, Account.In editAccount);

    void fetchCustomFields(List<ResponseField> items, boolean hasToSaveCustomFields);

    void fetchUploadedDocuments(int id);

    void fetchSignalsForCompanyLimit(int id);

    void fetchSignalsFilter();

    void updateSignalsForCompany(int filterId, Map<String, Object> signalFilter);

    void fetchIfSignalsActiveForCompany(int companyId);

    void deleteSignal(int signalId);

    void fetchScoreForLast3Months(int companyId);


    void fetchRrChangesStats(int companyId, boolean byActivityResult);

    void fetchDelayedActivities(int id);

    /**
     * id and offset are passed unchanged, so the caller is the one that tracks paging.
     */
    void fetchEventList(boolean contacts, int id, int offset);

    /**
     * The value is handed back as text, the matching list item's name, whatever the field's own
     * type is.
     */
    void fetchSingleStandardFieldsValue(Metadata_.Data.StandardField standardField,
                                        String type,
                                        String lang,
                                        String accountDataKey);
    void fetchRelations(int id);

}
