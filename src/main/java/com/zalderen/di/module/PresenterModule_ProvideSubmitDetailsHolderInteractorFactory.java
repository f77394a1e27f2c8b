/*
 * Resolves ISubmitDetailsHolderInteractor from a provider of the concrete
 * SubmitDetailsHolderInteractor. get() pulls the concrete interactor and passes it with the stored
 * module to provideSubmitDetailsHolderInteractor. It returns the module's answer once
 * checkNotNullFromProvides confirms it is not null.
 */
package com.zalderen.di.module;

import com.zalderen.ui.webform.submit.holder.ISubmitDetailsHolderInteractor;
import com.zalderen.ui.webform.submit.holder.SubmitDetailsHolderInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideSubmitDetailsHolderInteractorFactory implements Factory<ISubmitDetailsHolderInteractor> {
   private final PresenterModule module;
   /**
    * Typed to the concrete class so the module method receives exactly the type its parameter
    * declares.
    */
   private final Provider<SubmitDetailsHolderInteractor> interactorProvider;

   public PresenterModule_ProvideSubmitDetailsHolderInteractorFactory(PresenterModule module, Provider<SubmitDetailsHolderInteractor> interactorProvider) {
      this.module = module;
      this.interactorProvider = interactorProvider;
   }

   @Override
   public ISubmitDetailsHolderInteractor get() {
      return provideSubmitDetailsHolderInteractor(this.module, this.interactorProvider.get());
   }

   public static PresenterModule_ProvideSubmitDetailsHolderInteractorFactory create(PresenterModule module, Provider<SubmitDetailsHolderInteractor> interactorProvider) {
      return new PresenterModule_ProvideSubmitDetailsHolderInteractorFactory(module, interactorProvider);
   }

   public static ISubmitDetailsHolderInteractor provideSubmitDetailsHolderInteractor(PresenterModule instance, SubmitDetailsHolderInteractor interactor) {
      // Callers that already hold a module and an interactor can use this static method directly
      // and get the same null check as get().
      return Preconditions.checkNotNullFromProvides(instance.provideSubmitDetailsHolderInteractor(interactor));
   }
}
