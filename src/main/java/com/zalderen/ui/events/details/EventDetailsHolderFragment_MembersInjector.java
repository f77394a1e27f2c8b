/*
 * Supplies EventDetailsHolderFragment with its presenter. The injector holds a provider, and each
 * injectMembers call asks that provider for a presenter and hands it to the static setter, which
 * writes the fragment's field directly. The static setter can also be called on its own with a
 * presenter already in hand.
 */
package com.zalderen.ui.events.details;

import com.zalderen.ui.events.details.holder.EventDetailsHolderPresenter;
import com.zalderen.ui.events.details.holder.IEventDetailsHolderInteractor;
import com.zalderen.ui.events.details.holder.IEventDetailsHolderView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventDetailsHolderFragment_MembersInjector implements MembersInjector<EventDetailsHolderFragment> {
  private final Provider<EventDetailsHolderPresenter<IEventDetailsHolderView, IEventDetailsHolderInteractor>> eventDetailsHolderPresenterProvider;

  public EventDetailsHolderFragment_MembersInjector(Provider<EventDetailsHolderPresenter<IEventDetailsHolderView, IEventDetailsHolderInteractor>> eventDetailsHolderPresenterProvider) {
    this.eventDetailsHolderPresenterProvider = eventDetailsHolderPresenterProvider;
  }

  public static MembersInjector<EventDetailsHolderFragment> create(Provider<EventDetailsHolderPresenter<IEventDetailsHolderView, IEventDetailsHolderInteractor>> eventDetailsHolderPresenterProvider) {
    return new EventDetailsHolderFragment_MembersInjector(eventDetailsHolderPresenterProvider);
  }

  @Override
  public void injectMembers(EventDetailsHolderFragment instance) {
    // The provider is queried on every call, so whether fragments share one presenter depends on
    // how the provider is bound, not on this class.
    injectEventDetailsHolderPresenter(instance, eventDetailsHolderPresenterProvider.get());
  }

  public static void injectEventDetailsHolderPresenter(EventDetailsHolderFragment instance,
      EventDetailsHolderPresenter<IEventDetailsHolderView, IEventDetailsHolderInteractor> eventDetailsHolderPresenter) {
    instance.eventDetailsHolderPresenter = eventDetailsHolderPresenter;
  }
}
