/*
 * Declares the network calls the contact creation presenter relies on. The list and create calls
 * return Observables, while the suggested-email and duplicate-email lookups return Singles that
 * emit one wrapped result.
 */
package com.zalderen.ui.create.contact;

import com.zalderen.data.model.Category;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.ItemDataNoBase;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Map;

public interface ICreateContactInteractor extends IBaseInteractor {

    /**
     * The presenter passes the lowercased entity name here, for example contact.
     */
    Observable<ResponseWrapper<CustomFieldParcel>> customFieldsParcel(String type);

    Observable<ResponseWrapper<Category>> fetchContactCategoryTypes(Map<String, Object> categoryParams);

    Single<ItemDataNoBase<String>> fetchSuggestedEmail(int accountId, Map<String, String> params);

    Single<ResponseWrapper<Contact.Out.Data>> fetchEmailDuplicates(int contactId, Map<String, Object> properties);

    /**
     * setConfirmed is passed through unchanged from the presenter's createContact.
     */
    Observable<ItemData<Contact.Out.Data>> contacts(boolean setConfirmed, Contact.In contactIn);
}
