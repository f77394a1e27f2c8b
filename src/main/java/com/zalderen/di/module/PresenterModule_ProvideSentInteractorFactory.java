/*
 * Turns a concrete SentInteractor into the ISentInteractor binding. On each get(), the interactor
 * provider is resolved first and its value goes to the module's provideSentInteractor, whose
 * result is returned after a null check.
 */
package com.zalderen.di.module;

import com.zalderen.ui.groupmail.sent.ISentInteractor;
import com.zalderen.ui.groupmail.sent.SentInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideSentInteractorFactory implements Factory<ISentInteractor> {
   private final PresenterModule module;
   private final Provider<SentInteractor> interactorProvider;

   public PresenterModule_ProvideSentInteractorFactory(PresenterModule module, Provider<SentInteractor> interactorProvider) {
      this.module = module;
      this.interactorProvider = interactorProvider;
   }

   @Override
   public ISentInteractor get() {
      // The provider is resolved before the module is called, so a failure while building
      // SentInteractor surfaces here before the module method runs.
      return provideSentInteractor(this.module, this.interactorProvider.get());
   }

   public static PresenterModule_ProvideSentInteractorFactory create(PresenterModule module, Provider<SentInteractor> interactorProvider) {
      return new PresenterModule_ProvideSentInteractorFactory(module, interactorProvider);
   }

   public static ISentInteractor provideSentInteractor(PresenterModule instance, SentInteractor interactor) {
      return Preconditions.checkNotNullFromProvides(instance.provideSentInteractor(interactor));
   }
}
