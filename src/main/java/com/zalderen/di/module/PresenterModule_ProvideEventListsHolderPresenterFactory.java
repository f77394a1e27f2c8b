/*
 * Supplies an IEventListsHolderPresenter, typed by its view and interactor interfaces, by passing
 * a concrete EventListsHolderPresenter through PresenterModule. The constructor or create stores
 * the module and a provider of the concrete presenter. Each get call pulls one presenter from that
 * provider, hands it to the module's provide method, and returns the null-checked result.
 */
package com.zalderen.di.module;

import com.zalderen.ui.events.main.holder.EventListsHolderPresenter;
import com.zalderen.ui.events.main.holder.IEventListsHolderInteractor;
import com.zalderen.ui.events.main.holder.IEventListsHolderPresenter;
import com.zalderen.ui.events.main.holder.IEventListsHolderView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PresenterModule_ProvideEventListsHolderPresenterFactory implements Factory<IEventListsHolderPresenter<IEventListsHolderView, IEventListsHolderInteractor>> {
  private final PresenterModule module;

  // This provider is queried once per get call. The factory keeps no instance of its own, so any
  // reuse depends on how this provider was built.
  private final Provider<EventListsHolderPresenter<IEventListsHolderView, IEventListsHolderInteractor>> presenterProvider;

  public PresenterModule_ProvideEventListsHolderPresenterFactory(PresenterModule module,
      Provider<EventListsHolderPresenter<IEventListsHolderView, IEventListsHolderInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IEventListsHolderPresenter<IEventListsHolderView, IEventListsHolderInteractor> get() {
    return provideEventListsHolderPresenter(module, presenterProvider.get());
  }

  public static PresenterModule_ProvideEventListsHolderPresenterFactory create(
      PresenterModule module,
      Provider<EventListsHolderPresenter<IEventListsHolderView, IEventListsHolderInteractor>> presenterProvider) {
    return new PresenterModule_ProvideEventListsHolderPresenterFactory(module, presenterProvider);
  }

  public static IEventListsHolderPresenter<IEventListsHolderView, IEventListsHolderInteractor> provideEventListsHolderPresenter(
      PresenterModule instance,
      EventListsHolderPresenter<IEventListsHolderView, IEventListsHolderInteractor> presenter) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // caller of get never receives null from this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideEventListsHolderPresenter(presenter));
  }
}
