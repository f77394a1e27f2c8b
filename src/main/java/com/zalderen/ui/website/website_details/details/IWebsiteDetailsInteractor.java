/*
 * Data-access contract for the website details screen; every call returns an RxJava Observable, so
 * the caller decides when to subscribe and on which thread.
 */
package com.zalderen.ui.website.website_details.details;

import com.zalderen.data.model.Account;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.ResponseItemWrapper;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.Map;

public interface IWebsiteDetailsInteractor extends IBaseInteractor {
    Observable<ItemData<Contact.Out.Data>> contactOut(int id);

    /**
     * Takes an untyped key-value map as the request body, unlike the typed Account.In used
     * elsewhere.
     */
    Observable<ResponseItemWrapper<Account.Out.Data>> addCompanyToZalderen(int accountId, Map<String, Object> in);

    Observable<Account.Out> updateCompany(int id, boolean searchPhone, Account.In in);

    Observable<Account.Out> accounts(int id, Account.In in);
}
