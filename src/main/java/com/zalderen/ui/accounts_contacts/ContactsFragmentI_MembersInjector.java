/*
 * Fills the contactsPresenter field of a ContactsFragmentI from a provider. injectMembers pulls
 * one presenter per call and assigns it through the static injectContactsPresenter, which code can
 * also call directly with a ready presenter.
 */
package com.zalderen.ui.accounts_contacts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactsFragmentI_MembersInjector implements MembersInjector<ContactsFragmentI> {
  private final Provider<ContactsPresenter<IAccountsContactsView, IContactsInteractor>> contactsPresenterProvider;

  public ContactsFragmentI_MembersInjector(Provider<ContactsPresenter<IAccountsContactsView, IContactsInteractor>> contactsPresenterProvider) {
    this.contactsPresenterProvider = contactsPresenterProvider;
  }

  public static MembersInjector<ContactsFragmentI> create(Provider<ContactsPresenter<IAccountsContactsView, IContactsInteractor>> contactsPresenterProvider) {
    return new ContactsFragmentI_MembersInjector(contactsPresenterProvider);
  }

  @Override
  public void injectMembers(ContactsFragmentI instance) {
    // A new provider lookup on each call, so injecting twice may assign a different presenter.
    injectContactsPresenter(instance, contactsPresenterProvider.get());
  }

  /**
   * Writes the field directly, so contactsPresenter must stay non-private and in this package.
   */
  public static void injectContactsPresenter(ContactsFragmentI instance, ContactsPresenter<IAccountsContactsView, IContactsInteractor> contactsPresenter) {
    instance.contactsPresenter = contactsPresenter;
  }
}
