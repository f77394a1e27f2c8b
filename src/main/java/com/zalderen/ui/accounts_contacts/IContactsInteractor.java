/*
 * Contract for getting one page of contacts as an Observable, from filter options, a page limit
 * and an offset.
 */
package com.zalderen.ui.accounts_contacts;

import com.zalderen.data.model.ContactModel;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.Map;

public interface IContactsInteractor extends IBaseInteractor {

    Observable<ContactModel> contactsList(Map<String, Object> options, int limit, int offset);

}
