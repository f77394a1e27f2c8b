/*
 * Dagger members injector for EventsViewFragment, which the fragment's onCreate triggers through
 * getFragmentComponent().inject(this). It keeps a Provider for the presenter and, on each
 * injectMembers call, takes one instance from it and stores it in the fragment's calendarPresenter
 * field.
 */
package com.zalderen.ui.calendar.events;

import com.zalderen.ui.calendar.CalendarPresenter;
import com.zalderen.ui.calendar.ICalendarInteractor;
import com.zalderen.ui.calendar.ICalendarView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventsViewFragment_MembersInjector implements MembersInjector<EventsViewFragment> {
  private final Provider<CalendarPresenter<ICalendarView, ICalendarInteractor>> calendarPresenterProvider;

  public EventsViewFragment_MembersInjector(
      Provider<CalendarPresenter<ICalendarView, ICalendarInteractor>> calendarPresenterProvider) {
    this.calendarPresenterProvider = calendarPresenterProvider;
  }

  public static MembersInjector<EventsViewFragment> create(
      Provider<CalendarPresenter<ICalendarView, ICalendarInteractor>> calendarPresenterProvider) {
    return new EventsViewFragment_MembersInjector(calendarPresenterProvider);
  }

  @Override
  public void injectMembers(EventsViewFragment instance) {
    // The Provider is asked again on every injection, so the scope set in the Dagger module
    // decides whether fragments share one presenter.
    injectCalendarPresenter(instance, calendarPresenterProvider.get());
  }

  public static void injectCalendarPresenter(EventsViewFragment instance,
      CalendarPresenter<ICalendarView, ICalendarInteractor> calendarPresenter) {
    // Writes the field directly, so calendarPresenter must stay non-private and the injector must
    // stay in the fragment's package.
    instance.calendarPresenter = calendarPresenter;
  }
}
