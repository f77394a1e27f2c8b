/*
 * Sets the fragment's presenter field from a Dagger Provider: injectMembers asks the provider for
 * an instance on each call and writes it straight into the fragment's package-visible field.
 */
package com.zalderen.ui.events.guests;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventGuestListFragment_MembersInjector implements MembersInjector<EventGuestListFragment> {
  private final Provider<EventGuestListPresenter<IEventGuestListView, IEventGuestListInteractor>>
      eventGuestListPresenterProvider;

  public EventGuestListFragment_MembersInjector(
      Provider<EventGuestListPresenter<IEventGuestListView, IEventGuestListInteractor>>
          eventGuestListPresenterProvider) {
    this.eventGuestListPresenterProvider = eventGuestListPresenterProvider;
  }

  public static MembersInjector<EventGuestListFragment> create(
      Provider<EventGuestListPresenter<IEventGuestListView, IEventGuestListInteractor>>
          eventGuestListPresenterProvider) {
    return new EventGuestListFragment_MembersInjector(eventGuestListPresenterProvider);
  }

  @Override
  public void injectMembers(EventGuestListFragment instance) {
    injectEventGuestListPresenter(
        instance, eventGuestListPresenterProvider.get());
  }

  /**
   * Static, so it can assign a presenter that was already obtained; it writes the field directly,
   * which is why the field is not private.
   */
  public static void injectEventGuestListPresenter(EventGuestListFragment instance,
      EventGuestListPresenter<IEventGuestListView, IEventGuestListInteractor>
          eventGuestListPresenter) {
    instance.eventGuestListPresenter = eventGuestListPresenter;
  }
}
