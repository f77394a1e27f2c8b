/*
 * Produces ICalendarEventsInteractor values from a Provider of CalendarEventsInteractor. get()
 * pulls an interactor, hands it with the stored module to the static provide method, and that
 * method returns the module's result after a non-null check.
 */
package com.zalderen.di.module;

import com.zalderen.ui.calendar.events.CalendarEventsInteractor;
import com.zalderen.ui.calendar.events.ICalendarEventsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes CalendarEventsInteractor as ICalendarEventsInteractor. Nothing is cached here; each
 * get() asks interactorProvider again.
 */
public final class PresenterModule_ProvideCalendarEventsInteractorFactory implements Factory<ICalendarEventsInteractor> {
  private final PresenterModule module;

  private final Provider<CalendarEventsInteractor> interactorProvider;

  public PresenterModule_ProvideCalendarEventsInteractorFactory(PresenterModule module,
      Provider<CalendarEventsInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ICalendarEventsInteractor get() {
    // Both the provider and the module method run on each call, so any cost they carry is paid
    // every time get() is used.
    return provideCalendarEventsInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideCalendarEventsInteractorFactory create(PresenterModule module,
      Provider<CalendarEventsInteractor> interactorProvider) {
    return new PresenterModule_ProvideCalendarEventsInteractorFactory(module, interactorProvider);
  }

  public static ICalendarEventsInteractor provideCalendarEventsInteractor(PresenterModule instance,
      CalendarEventsInteractor interactor) {
    // Static so that a caller already holding a CalendarEventsInteractor can reach the same module
    // call and null check. A null return throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCalendarEventsInteractor(interactor));
  }
}
