/*
 * Supplies ISubmitCardPresenter over ISubmitCardView and ISubmitCardInteractor. The stored
 * provider yields the concrete SubmitCardPresenter on each get(). The stored module's
 * provideSubmitCardPresenter then decides what is returned for the interface, after a null check.
 * create and the static provideSubmitCardPresenter expose the construction and binding steps
 * separately.
 */
package com.zalderen.di.module;

import com.zalderen.ui.webform.submit_card.ISubmitCardInteractor;
import com.zalderen.ui.webform.submit_card.ISubmitCardPresenter;
import com.zalderen.ui.webform.submit_card.ISubmitCardView;
import com.zalderen.ui.webform.submit_card.SubmitCardPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideSubmitCardPresenterFactory implements Factory<ISubmitCardPresenter<ISubmitCardView, ISubmitCardInteractor>> {
   private final PresenterModule module;
   /**
    * Typed to the concrete presenter with the same view and interactor arguments that the module
    * method expects.
    */
   private final Provider<SubmitCardPresenter<ISubmitCardView, ISubmitCardInteractor>> presenterProvider;

   public PresenterModule_ProvideSubmitCardPresenterFactory(PresenterModule module, Provider<SubmitCardPresenter<ISubmitCardView, ISubmitCardInteractor>> presenterProvider) {
      this.module = module;
      this.presenterProvider = presenterProvider;
   }

   @Override
   public ISubmitCardPresenter<ISubmitCardView, ISubmitCardInteractor> get() {
      return provideSubmitCardPresenter(this.module, this.presenterProvider.get());
   }

   public static PresenterModule_ProvideSubmitCardPresenterFactory create(PresenterModule module, Provider<SubmitCardPresenter<ISubmitCardView, ISubmitCardInteractor>> presenterProvider) {
      return new PresenterModule_ProvideSubmitCardPresenterFactory(module, presenterProvider);
   }

   public static ISubmitCardPresenter<ISubmitCardView, ISubmitCardInteractor> provideSubmitCardPresenter(PresenterModule instance, SubmitCardPresenter<ISubmitCardView, ISubmitCardInteractor> presenter) {
      // The presenter must exist before the module method can run, and the null check comes last.
      return Preconditions.checkNotNullFromProvides(instance.provideSubmitCardPresenter(presenter));
   }
}
