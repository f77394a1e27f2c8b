/*
 * Exposes an EventsListInteractor as IEventsListInteractor for injection. get takes a concrete
 * interactor from the stored provider, passes it to PresenterModule's provide method, and returns
 * the null-checked result.
 */
package com.zalderen.di.module;

import com.zalderen.ui.events.main.list.EventsListInteractor;
import com.zalderen.ui.events.main.list.IEventsListInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PresenterModule_ProvideEventsListInteractorFactory implements Factory<IEventsListInteractor> {
  private final PresenterModule module;

  private final Provider<EventsListInteractor> interactorProvider;

  public PresenterModule_ProvideEventsListInteractorFactory(PresenterModule module,
      Provider<EventsListInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IEventsListInteractor get() {
    // interactorProvider is looked up again on every call, so this factory adds no caching of its
    // own.
    return provideEventsListInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideEventsListInteractorFactory create(PresenterModule module,
      Provider<EventsListInteractor> interactorProvider) {
    return new PresenterModule_ProvideEventsListInteractorFactory(module, interactorProvider);
  }

  public static IEventsListInteractor provideEventsListInteractor(PresenterModule instance,
      EventsListInteractor interactor) {
    // Being static, this method can also be called directly with a module and an already built
    // interactor. A null result from the module throws NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideEventsListInteractor(interactor));
  }
}
