/*
 * Presenter contract for contacts: load a page into an adapter from an offset, load with no
 * arguments, or refresh from an offset.
 */
package com.zalderen.ui.accounts_contacts;

import com.zalderen.ui.base.IBasePresenter;

public interface IContactsPresenter<V extends IAccountsContactsView, I extends IContactsInteractor> extends IBasePresenter<V, I> {
    void loadContacts(int offset, ContactsAdapter contactsAdapter);
    void loadContacts();
    void refreshContacts(int offset, ContactsAdapter contactsAdapter);
}
