/*
 * Declares the single data call for contact assignment: getContacts takes query parameters as a
 * map and emits a wrapped response of contact data.
 */
package com.zalderen.ui.assign.contact;

import com.zalderen.data.model.Contact;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.Map;

public interface IAssignContactInteractor extends IBaseInteractor {

    Observable<ResponseWrapper<Contact.Out.Data>> getContacts(Map<String, Object> queryMap);
}
