/*
 * Contract for the two remote calls the create-company presenter needs: custom field definitions
 * for a module, and submitting an account.
 */
package com.zalderen.ui.create.company;

import com.zalderen.data.model.Account;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

public interface ICreateCompanyInteractor extends IBaseInteractor {
    /**
     * The module argument selects whose custom fields are returned.
     */
    Observable<ResponseWrapper<CustomFieldParcel>> customFieldsParcel(String module);
    Observable<Account.Out> accounts(Account.In account);
}
