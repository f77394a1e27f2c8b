/*
 * Fills two fields of an existing ContactDetailsFragment, the presenter and a manager, each taken
 * from its own provider in injectMembers and written through a static setter. The static setters
 * can also be called on their own to set one field without touching the other.
 */
package com.zalderen.ui.contact_card;

import com.zalderen.managers.MixpanelManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactDetailsFragment_MembersInjector implements MembersInjector<ContactDetailsFragment> {
  private final Provider<ContactDetailsPresenter<IContactDetailsView, IContactDetailsInteractor>> contactDetailsPresenterProvider;

  private final Provider<MixpanelManager> mixpanelManagerProvider;

  public ContactDetailsFragment_MembersInjector(
      Provider<ContactDetailsPresenter<IContactDetailsView, IContactDetailsInteractor>> contactDetailsPresenterProvider,
      Provider<MixpanelManager> mixpanelManagerProvider) {
    this.contactDetailsPresenterProvider = contactDetailsPresenterProvider;
    this.mixpanelManagerProvider = mixpanelManagerProvider;
  }

  public static MembersInjector<ContactDetailsFragment> create(
      Provider<ContactDetailsPresenter<IContactDetailsView, IContactDetailsInteractor>> contactDetailsPresenterProvider,
      Provider<MixpanelManager> mixpanelManagerProvider) {
    return new ContactDetailsFragment_MembersInjector(contactDetailsPresenterProvider, mixpanelManagerProvider);
  }

  @Override
  public void injectMembers(ContactDetailsFragment instance) {
    // The presenter is set before the manager, and each provider is asked once per call, so
    // repeated injection replaces both fields with whatever the providers return at that moment.
    injectContactDetailsPresenter(instance, contactDetailsPresenterProvider.get());
    injectMixpanelManager(instance, mixpanelManagerProvider.get());
  }

  public static void injectContactDetailsPresenter(ContactDetailsFragment instance,
      ContactDetailsPresenter<IContactDetailsView, IContactDetailsInteractor> contactDetailsPresenter) {
    // Direct field writes, so both fields must be non-private and visible in this package.
    instance.contactDetailsPresenter = contactDetailsPresenter;
  }

  public static void injectMixpanelManager(ContactDetailsFragment instance,
      MixpanelManager mixpanelManager) {
    instance.mixpanelManager = mixpanelManager;
  }
}
