/*
 * Contract for the create-company presenter: loading custom fields with defaults taken from
 * request fields, saving a company, and resolving a user's avatar. Results are reported through
 * ICreateCompanyView.
 */
package com.zalderen.ui.create.company;

import com.zalderen.data.model.Account;
import com.zalderen.data.model.ResponseField;
import com.zalderen.data.model.User;
import com.zalderen.ui.base.IBasePresenter;
import com.zalderen.ui.widget.ListCustomField;

import java.util.List;

public interface ICreateCompanyPresenter<V extends ICreateCompanyView, I extends ICreateCompanyInteractor> extends IBasePresenter<V, I> {
    /**
     * showProgress controls whether the view's progress indicator is shown and later hidden around
     * this request.
     */
    void fetchCustomFields(List<ListCustomField.RequestField> requestFields, List<ResponseField> responseFields, boolean showProgress);
    void saveCompany(Account.In account);
    void fetchUserAvatar(User user);
}
