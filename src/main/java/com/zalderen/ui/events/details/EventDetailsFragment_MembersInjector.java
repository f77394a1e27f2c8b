/*
 * Dagger member injector for the details fragment: it holds a provider of the presenter and, on
 * injectMembers, takes one presenter from it and assigns it to the fragment's package-visible
 * field. The static helper lets the same assignment be done with a presenter obtained elsewhere.
 */
package com.zalderen.ui.events.details;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventDetailsFragment_MembersInjector implements MembersInjector<EventDetailsFragment> {
  private final Provider<EventDetailsPresenter<IEventDetailsView, IEventDetailsInteractor>> eventDetailsPresenterProvider;

  public EventDetailsFragment_MembersInjector(
      Provider<EventDetailsPresenter<IEventDetailsView, IEventDetailsInteractor>> eventDetailsPresenterProvider) {
    this.eventDetailsPresenterProvider = eventDetailsPresenterProvider;
  }

  public static MembersInjector<EventDetailsFragment> create(
      Provider<EventDetailsPresenter<IEventDetailsView, IEventDetailsInteractor>> eventDetailsPresenterProvider) {
    return new EventDetailsFragment_MembersInjector(eventDetailsPresenterProvider);
  }

  @Override
  public void injectMembers(EventDetailsFragment instance) {
    // A presenter is taken from the provider on each call; whether it is a new instance depends on
    // the provider's binding.
    injectEventDetailsPresenter(instance, eventDetailsPresenterProvider.get());
  }

  public static void injectEventDetailsPresenter(EventDetailsFragment instance,
      EventDetailsPresenter<IEventDetailsView, IEventDetailsInteractor> eventDetailsPresenter) {
    // Direct field access works only because the field is not private and this class shares the
    // fragment's package.
    instance.eventDetailsPresenter = eventDetailsPresenter;
  }
}
