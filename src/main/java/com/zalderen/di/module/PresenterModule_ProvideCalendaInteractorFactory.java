/*
 * Wraps a Provider of CalendarInteractor as a Factory of ICalendarInteractor. get() takes one
 * interactor from the provider and sends it, with the stored module, through the static
 * provideCalendaInteractor, where a null module result is rejected.
 */
package com.zalderen.di.module;

import com.zalderen.ui.calendar.CalendarInteractor;
import com.zalderen.ui.calendar.ICalendarInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes CalendarInteractor as ICalendarInteractor. Nothing is cached here; each get() asks
 * interactorProvider again.
 */
public final class PresenterModule_ProvideCalendaInteractorFactory implements Factory<ICalendarInteractor> {
  private final PresenterModule module;

  /**
   * Source of the concrete interactor; it is called once on every get().
   */
  private final Provider<CalendarInteractor> interactorProvider;

  public PresenterModule_ProvideCalendaInteractorFactory(PresenterModule module,
      Provider<CalendarInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ICalendarInteractor get() {
    return provideCalendaInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideCalendaInteractorFactory create(PresenterModule module,
      Provider<CalendarInteractor> interactorProvider) {
    return new PresenterModule_ProvideCalendaInteractorFactory(module, interactorProvider);
  }

  public static ICalendarInteractor provideCalendaInteractor(PresenterModule instance,
      CalendarInteractor interactor) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so the
    // interface binding cannot be satisfied with null.
    return Preconditions.checkNotNullFromProvides(instance.provideCalendaInteractor(interactor));
  }
}
