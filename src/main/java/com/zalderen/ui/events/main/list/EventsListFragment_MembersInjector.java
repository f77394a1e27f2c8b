/*
 * Dagger members injector for EventsListFragment. injectMembers takes a presenter from the
 * provider and writes it into the fragment's eventsListPresenter field. Because the field is
 * written directly, it must stay non-private and in this package. The static
 * injectEventsListPresenter can also be called with a presenter obtained elsewhere.
 */
package com.zalderen.ui.events.main.list;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventsListFragment_MembersInjector implements MembersInjector<EventsListFragment> {
  private final Provider<EventsListPresenter<IEventsListView, IEventsListInteractor>> eventsListPresenterProvider;

  public EventsListFragment_MembersInjector(
      Provider<EventsListPresenter<IEventsListView, IEventsListInteractor>> eventsListPresenterProvider) {
    this.eventsListPresenterProvider = eventsListPresenterProvider;
  }

  public static MembersInjector<EventsListFragment> create(
      Provider<EventsListPresenter<IEventsListView, IEventsListInteractor>> eventsListPresenterProvider) {
    return new EventsListFragment_MembersInjector(eventsListPresenterProvider);
  }

  @Override
  public void injectMembers(EventsListFragment instance) {
    // The provider is called on every injection. Whether that yields a new presenter depends on
    // the provider.
    injectEventsListPresenter(instance, eventsListPresenterProvider.get());
  }

  public static void injectEventsListPresenter(EventsListFragment instance,
      EventsListPresenter<IEventsListView, IEventsListInteractor> eventsListPresenter) {
    instance.eventsListPresenter = eventsListPresenter;
  }
}
