/*
 * Contract for the contact query. It takes the filter map built by the presenter and returns an
 * observable of a wrapped page of contact data.
 */
package com.zalderen.ui.company.contact;

import com.zalderen.data.model.Contact;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.Map;

public interface IContactCompanyInteractor extends IBaseInteractor {
    Observable<ResponseWrapper<Contact.Out.Data>> contacts(Map<String, Object> args);
}
