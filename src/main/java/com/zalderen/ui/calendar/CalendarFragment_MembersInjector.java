/*
 * Supplies CalendarFragment with its presenter. injectMembers takes a value from the provider on
 * each call and writes it straight into the package-visible calendarPresenter field, which is why
 * that field cannot be private. The static injectCalendarPresenter sets the field without a
 * provider, for callers that already hold a presenter.
 */
package com.zalderen.ui.calendar;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class CalendarFragment_MembersInjector implements MembersInjector<CalendarFragment> {
  private final Provider<CalendarPresenter<ICalendarView, ICalendarInteractor>>
      calendarPresenterProvider;

  public CalendarFragment_MembersInjector(
      Provider<CalendarPresenter<ICalendarView, ICalendarInteractor>> calendarPresenterProvider) {
    this.calendarPresenterProvider = calendarPresenterProvider;
  }

  public static MembersInjector<CalendarFragment> create(
      Provider<CalendarPresenter<ICalendarView, ICalendarInteractor>> calendarPresenterProvider) {
    return new CalendarFragment_MembersInjector(calendarPresenterProvider);
  }

  @Override
  public void injectMembers(CalendarFragment instance) {
    injectCalendarPresenter(instance, calendarPresenterProvider.get());
  }

  public static void injectCalendarPresenter(CalendarFragment instance,
      CalendarPresenter<ICalendarView, ICalendarInteractor> calendarPresenter) {
    instance.calendarPresenter = calendarPresenter;
  }
}
