/*
 * Maps a concrete SubmitCardsInteractor to the ISubmitCardsInteractor binding. The factory keeps
 * two final references, the module and interactorProvider. Each get() resolves the provider and
 * passes the result to the module's provideSubmitCardsInteractor.
 */
package com.zalderen.di.module;

import com.zalderen.ui.webform.submit_cards.ISubmitCardsInteractor;
import com.zalderen.ui.webform.submit_cards.SubmitCardsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideSubmitCardsInteractorFactory implements Factory<ISubmitCardsInteractor> {
   private final PresenterModule module;
   private final Provider<SubmitCardsInteractor> interactorProvider;

   public PresenterModule_ProvideSubmitCardsInteractorFactory(PresenterModule module, Provider<SubmitCardsInteractor> interactorProvider) {
      this.module = module;
      this.interactorProvider = interactorProvider;
   }

   @Override
   public ISubmitCardsInteractor get() {
      // The provider is asked again on every call, so this factory adds no single-instance
      // behavior of its own.
      return provideSubmitCardsInteractor(this.module, this.interactorProvider.get());
   }

   public static PresenterModule_ProvideSubmitCardsInteractorFactory create(PresenterModule module, Provider<SubmitCardsInteractor> interactorProvider) {
      return new PresenterModule_ProvideSubmitCardsInteractorFactory(module, interactorProvider);
   }

   public static ISubmitCardsInteractor provideSubmitCardsInteractor(PresenterModule instance, SubmitCardsInteractor interactor) {
      // A null from the module ends in a NullPointerException instead of an empty binding.
      return Preconditions.checkNotNullFromProvides(instance.provideSubmitCardsInteractor(interactor));
   }
}
