/*
 * Fills the contactCompanyPresenter field of a ContactCompanyFragment. injectMembers takes a
 * presenter from the provider on each call, so separate fragments get whatever the provider hands
 * out. The static injectContactCompanyPresenter lets a caller supply a presenter directly.
 */
package com.zalderen.ui.company.contact;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactCompanyFragment_MembersInjector implements MembersInjector<ContactCompanyFragment> {
  private final Provider<ContactCompanyPresenter<IContactCompanyView, IContactCompanyInteractor>> contactCompanyPresenterProvider;

  public ContactCompanyFragment_MembersInjector(
      Provider<ContactCompanyPresenter<IContactCompanyView, IContactCompanyInteractor>> contactCompanyPresenterProvider) {
    this.contactCompanyPresenterProvider = contactCompanyPresenterProvider;
  }

  public static MembersInjector<ContactCompanyFragment> create(
      Provider<ContactCompanyPresenter<IContactCompanyView, IContactCompanyInteractor>> contactCompanyPresenterProvider) {
    return new ContactCompanyFragment_MembersInjector(contactCompanyPresenterProvider);
  }

  @Override
  public void injectMembers(ContactCompanyFragment instance) {
    injectContactCompanyPresenter(instance, contactCompanyPresenterProvider.get());
  }

  public static void injectContactCompanyPresenter(ContactCompanyFragment instance,
      ContactCompanyPresenter<IContactCompanyView, IContactCompanyInteractor> contactCompanyPresenter) {
    // Assigns the package-private field directly, so this class has to share the fragment's
    // package.
    instance.contactCompanyPresenter = contactCompanyPresenter;
  }
}
