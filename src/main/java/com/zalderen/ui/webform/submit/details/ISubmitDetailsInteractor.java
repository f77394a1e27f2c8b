/*
 * Declares the one data call the submission details screen needs: loading a contact by id as an
 * ItemData observable.
 */
package com.zalderen.ui.webform.submit.details;

import com.zalderen.data.model.Contact;
import com.zalderen.data.model.ItemData;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

public interface ISubmitDetailsInteractor extends IBaseInteractor {
    Observable<ItemData<Contact.Out.Data>> contactOut(int contactId);
}
