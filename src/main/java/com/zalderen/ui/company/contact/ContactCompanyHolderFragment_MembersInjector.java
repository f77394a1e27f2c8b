/*
 * Fills the contactCompanyPresenter field of a ContactCompanyHolderFragment. injectMembers takes a
 * presenter from the provider on each call, so separate holders get whatever the provider hands
 * out. The static injectContactCompanyPresenter lets a caller supply a presenter directly.
 */
package com.zalderen.ui.company.contact;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactCompanyHolderFragment_MembersInjector implements MembersInjector<ContactCompanyHolderFragment> {
  private final Provider<ContactCompanyPresenter<IContactCompanyView, IContactCompanyInteractor>> contactCompanyPresenterProvider;

  public ContactCompanyHolderFragment_MembersInjector(
      Provider<ContactCompanyPresenter<IContactCompanyView, IContactCompanyInteractor>> contactCompanyPresenterProvider) {
    this.contactCompanyPresenterProvider = contactCompanyPresenterProvider;
  }

  public static MembersInjector<ContactCompanyHolderFragment> create(
      Provider<ContactCompanyPresenter<IContactCompanyView, IContactCompanyInteractor>> contactCompanyPresenterProvider) {
    return new ContactCompanyHolderFragment_MembersInjector(contactCompanyPresenterProvider);
  }

  @Override
  public void injectMembers(ContactCompanyHolderFragment instance) {
    injectContactCompanyPresenter(instance, contactCompanyPresenterProvider.get());
  }

  public static void injectContactCompanyPresenter(ContactCompanyHolderFragment instance,
      ContactCompanyPresenter<IContactCompanyView, IContactCompanyInteractor> contactCompanyPresenter) {
    // Assigns the package-private field directly, so this class has to share the holder fragment's
    // package.
    instance.contactCompanyPresenter = contactCompanyPresenter;
  }
}
