/*
 * Dagger members injector for the fragment: create wraps a presenter provider, and each
 * injectMembers call takes one presenter from that provider. injectPresenter then writes it
 * straight into the fragment's package-visible presenter field.
 */
package com.zalderen.ui.calendar.events;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarEventsViewFragment_MembersInjector implements MembersInjector<CalendarEventsViewFragment> {
  private final Provider<CalendarEventsPresenter<ICalendarEventsView, ICalendarEventsInteractor>>
      presenterProvider;

  public CalendarEventsViewFragment_MembersInjector(
      Provider<CalendarEventsPresenter<ICalendarEventsView, ICalendarEventsInteractor>>
          presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CalendarEventsViewFragment> create(
      Provider<CalendarEventsPresenter<ICalendarEventsView, ICalendarEventsInteractor>>
          presenterProvider) {
    return new CalendarEventsViewFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CalendarEventsViewFragment instance) {
    // A new get() is made on every injection, so the scope of the provider decides whether
    // fragments share a presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CalendarEventsViewFragment instance,
      CalendarEventsPresenter<ICalendarEventsView, ICalendarEventsInteractor> presenter) {
    instance.presenter = presenter;
  }
}
