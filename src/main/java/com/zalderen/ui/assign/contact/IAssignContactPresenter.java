package com.zalderen.ui.assign.contact;

import com.zalderen.data.model.Contact;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.ui.base.IBasePresenter;

import io.reactivex.Observable;

/**
 * Paged contact lookup. The leadId says whose contacts are listed, and the longer overloads add
 * the offset where a page starts and a name filter.
 */
public interface IAssignContactPresenter<V extends IAssignContactView, I extends IAssignContactInteractor> extends IBasePresenter<V, I> {

    void fetchContacts(int leadId, String name, int offset);

    void fetchContacts(int leadId, int offset);

    void fetchContacts(int leadId);

    Observable<ResponseWrapper<Contact.Out.Data>> getContactsObservable(int leadId, String query, int offset);
}
