/*
 * Fills the fragment's presenter field. injectMembers takes one presenter from the Provider on
 * each call and hands it to the static injectEventListsHolderPresenter. That method writes the
 * field directly, so the field must not be private.
 */
package com.zalderen.ui.events.main.holder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventListsHolderFragment_MembersInjector implements MembersInjector<EventListsHolderFragment> {
  private final Provider<EventListsHolderPresenter<IEventListsHolderView, IEventListsHolderInteractor>> eventListsHolderPresenterProvider;

  public EventListsHolderFragment_MembersInjector(Provider<EventListsHolderPresenter<IEventListsHolderView, IEventListsHolderInteractor>> eventListsHolderPresenterProvider) {
    this.eventListsHolderPresenterProvider = eventListsHolderPresenterProvider;
  }

  public static MembersInjector<EventListsHolderFragment> create(Provider<EventListsHolderPresenter<IEventListsHolderView, IEventListsHolderInteractor>> eventListsHolderPresenterProvider) {
    return new EventListsHolderFragment_MembersInjector(eventListsHolderPresenterProvider);
  }

  @Override
  public void injectMembers(EventListsHolderFragment instance) {
    // Whether this is a new presenter or a shared one depends on how the provider is scoped.
    injectEventListsHolderPresenter(instance, eventListsHolderPresenterProvider.get());
  }

  public static void injectEventListsHolderPresenter(EventListsHolderFragment instance,
      EventListsHolderPresenter<IEventListsHolderView, IEventListsHolderInteractor> eventListsHolderPresenter) {
    instance.eventListsHolderPresenter = eventListsHolderPresenter;
  }
}
