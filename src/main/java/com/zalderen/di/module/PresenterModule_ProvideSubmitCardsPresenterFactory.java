/*
 * Provides ISubmitCardsPresenter over ISubmitCardsView and ISubmitCardsInteractor. get() resolves
 * a SubmitCardsPresenter from presenterProvider and hands it with the module to
 * provideSubmitCardsPresenter, which calls the module's method and checks its result for null. The
 * factory holds no other state, so the same module and provider serve every call.
 */
package com.zalderen.di.module;

import com.zalderen.ui.webform.submit_cards.ISubmitCardsInteractor;
import com.zalderen.ui.webform.submit_cards.ISubmitCardsPresenter;
import com.zalderen.ui.webform.submit_cards.ISubmitCardsView;
import com.zalderen.ui.webform.submit_cards.SubmitCardsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideSubmitCardsPresenterFactory implements Factory<ISubmitCardsPresenter<ISubmitCardsView, ISubmitCardsInteractor>> {
   private final PresenterModule module;
   /**
    * Held as a provider so each get() requests a presenter at that point rather than during
    * construction.
    */
   private final Provider<SubmitCardsPresenter<ISubmitCardsView, ISubmitCardsInteractor>> presenterProvider;

   public PresenterModule_ProvideSubmitCardsPresenterFactory(PresenterModule module, Provider<SubmitCardsPresenter<ISubmitCardsView, ISubmitCardsInteractor>> presenterProvider) {
      this.module = module;
      this.presenterProvider = presenterProvider;
   }

   @Override
   public ISubmitCardsPresenter<ISubmitCardsView, ISubmitCardsInteractor> get() {
      return provideSubmitCardsPresenter(this.module, this.presenterProvider.get());
   }

   public static PresenterModule_ProvideSubmitCardsPresenterFactory create(PresenterModule module, Provider<SubmitCardsPresenter<ISubmitCardsView, ISubmitCardsInteractor>> presenterProvider) {
      // Takes the same two arguments as the constructor and stores them unchanged.
      return new PresenterModule_ProvideSubmitCardsPresenterFactory(module, presenterProvider);
   }

   public static ISubmitCardsPresenter<ISubmitCardsView, ISubmitCardsInteractor> provideSubmitCardsPresenter(PresenterModule instance, SubmitCardsPresenter<ISubmitCardsView, ISubmitCardsInteractor> presenter) {
      return Preconditions.checkNotNullFromProvides(instance.provideSubmitCardsPresenter(presenter));
   }
}
