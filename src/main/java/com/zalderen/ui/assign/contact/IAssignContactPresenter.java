package com.zalderen.ui.assign.contact;

import com.zalderen.data.model.Contact;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.ui.base.IBasePresenter;

import io.reactivex.Observable;

/**
 * Paged contact lookup. The offset is where a page starts, and the longer overloads add a name
 * filter and an account id.
 */
public interface IAssignContactPresenter<V extends IAssignContactView, I extends IAssignContactInteractor> extends IBasePresenter<V, I> {

    void fetchContacts(int offset, String name, int accountId);

    void fetchContacts(int offset, int accountId);

    void fetchContacts(int offset);

    Observable<ResponseWrapper<Contact.Out.Data>> getContactsObservable(int offset, String query, int accountId);
}
