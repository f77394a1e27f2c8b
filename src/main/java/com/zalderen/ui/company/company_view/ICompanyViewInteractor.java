/*
 * Remote reads the company presenter depends on, each returned as an Observable of the server
 * result.
 */
package com.zalderen.ui.company.company_view;

import com.zalderen.data.model.Account;
import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.StandardField;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.List;

public interface ICompanyViewInteractor extends IBaseInteractor {

    Observable<ItemData<Account.Out.Data>> fetchAccount(int id);

    /**
     * Returns the whole list for a type and language; the presenter narrows it down to one field.
     */
    Observable<List<StandardField>> fetchSingleStandardValue(String type, String lang);
}
