/*
 * Turns a concrete EventsListPresenter into the IEventsListPresenter interface for the events list
 * screen. The module and a provider of the concrete presenter are fixed at construction. Each get
 * resolves a presenter from the provider and lets PresenterModule return it, with a null check, as
 * the interface type.
 */
package com.zalderen.di.module;

import com.zalderen.ui.events.main.list.EventsListPresenter;
import com.zalderen.ui.events.main.list.IEventsListInteractor;
import com.zalderen.ui.events.main.list.IEventsListPresenter;
import com.zalderen.ui.events.main.list.IEventsListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PresenterModule_ProvideEventsListPresenterFactory implements Factory<IEventsListPresenter<IEventsListView, IEventsListInteractor>> {
  private final PresenterModule module;

  // The generic arguments must match those on the module's provide method. Otherwise the call
  // inside provideEventsListPresenter would not compile.
  private final Provider<EventsListPresenter<IEventsListView, IEventsListInteractor>> presenterProvider;

  public PresenterModule_ProvideEventsListPresenterFactory(PresenterModule module,
      Provider<EventsListPresenter<IEventsListView, IEventsListInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IEventsListPresenter<IEventsListView, IEventsListInteractor> get() {
    // Both steps run in this order on every call: first the provider yields a presenter, then the
    // module maps it.
    return provideEventsListPresenter(module, presenterProvider.get());
  }

  public static PresenterModule_ProvideEventsListPresenterFactory create(PresenterModule module,
      Provider<EventsListPresenter<IEventsListView, IEventsListInteractor>> presenterProvider) {
    return new PresenterModule_ProvideEventsListPresenterFactory(module, presenterProvider);
  }

  public static IEventsListPresenter<IEventsListView, IEventsListInteractor> provideEventsListPresenter(
      PresenterModule instance,
      EventsListPresenter<IEventsListView, IEventsListInteractor> presenter) {
    // Throws NullPointerException when the module returns null, so a missing presenter fails at
    // injection time rather than later.
    return Preconditions.checkNotNullFromProvides(instance.provideEventsListPresenter(presenter));
  }
}
