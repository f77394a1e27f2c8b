/*
 * Forwards the create contact screen's requests to ApiService without changing them: custom
 * fields, contact categories, a suggested email, email duplicates and the contact POST. Nothing
 * here subscribes, chooses threads or handles errors; whoever receives each returned stream does
 * that.
 */
package com.zalderen.ui.create.contact;

import com.zalderen.data.model.Category;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.ItemDataNoBase;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Map;

import javax.inject.Inject;

/**
 * A thin pass-through to ApiService for the create contact screen.
 */
public class CreateContactInteractor implements ICreateContactInteractor {

    /**
     * Set by field injection after the constructor runs, so any method called on an instance built
     * with new alone throws NullPointerException.
     */
    @Inject
    ApiService apiService;

    /**
     * A package-private constructor, so instances come from Dagger or from this package.
     */
    @Inject
    CreateContactInteractor() {
    }

    @Override
    public Observable<ResponseWrapper<CustomFieldParcel>> customFieldsParcel(String type) {
        return apiService.customFieldsParcel(type);
    }

    @Override
    public Observable<ResponseWrapper<Category>> fetchContactCategoryTypes(Map<String, Object> categoryParams) {
        return apiService.fetchContactCategoryTypes(categoryParams);
    }

    @Override
    public Single<ItemDataNoBase<String>> fetchSuggestedEmail(int accountId, Map<String, String> params) {
        return apiService.fetchSuggestedEmail(accountId, params);
    }

    /**
     * Returns a Single, which gives one value or an error, while the custom field and category
     * calls return Observables.
     */
    @Override
    public Single<ResponseWrapper<Contact.Out.Data>> fetchEmailDuplicates(int contactId, Map<String, Object> properties) {
        return apiService.fetchEmailDuplicates(contactId, properties);
    }

    /**
     * The flag goes out as the usingFirstnameLastname query parameter of POST contacts.
     */
    @Override
    public Observable<ItemData<Contact.Out.Data>> contacts(boolean setConfirmed, Contact.In contactIn) {
        return apiService.contacts(setConfirmed, contactIn);
    }
}
