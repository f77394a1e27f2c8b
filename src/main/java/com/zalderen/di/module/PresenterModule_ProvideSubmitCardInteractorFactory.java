/*
 * Provides ISubmitCardInteractor from a provider of the concrete SubmitCardInteractor. get()
 * resolves interactorProvider, then calls the static provideSubmitCardInteractor with the stored
 * module. That method delegates to the module's method of the same name and rejects a null result.
 */
package com.zalderen.di.module;

import com.zalderen.ui.webform.submit_card.ISubmitCardInteractor;
import com.zalderen.ui.webform.submit_card.SubmitCardInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so callers can use it as a javax.inject.Provider of the interface
 * type.
 */
public final class PresenterModule_ProvideSubmitCardInteractorFactory implements Factory<ISubmitCardInteractor> {
   private final PresenterModule module;
   private final Provider<SubmitCardInteractor> interactorProvider;

   public PresenterModule_ProvideSubmitCardInteractorFactory(PresenterModule module, Provider<SubmitCardInteractor> interactorProvider) {
      this.module = module;
      this.interactorProvider = interactorProvider;
   }

   @Override
   public ISubmitCardInteractor get() {
      return provideSubmitCardInteractor(this.module, this.interactorProvider.get());
   }

   public static PresenterModule_ProvideSubmitCardInteractorFactory create(PresenterModule module, Provider<SubmitCardInteractor> interactorProvider) {
      // No arguments are checked here. A null module shows up only when the binding method is
      // called.
      return new PresenterModule_ProvideSubmitCardInteractorFactory(module, interactorProvider);
   }

   public static ISubmitCardInteractor provideSubmitCardInteractor(PresenterModule instance, SubmitCardInteractor interactor) {
      return Preconditions.checkNotNullFromProvides(instance.provideSubmitCardInteractor(interactor));
   }
}
