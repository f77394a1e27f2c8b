/*
 * Binds ISignalsInteractor by passing a SignalsInteractor from interactorProvider through the
 * module's provideSignalsInteractor. The instance get() and the static provideSignalsInteractor
 * share the same path, so how the binding is made is decided in the static method.
 */
package com.zalderen.di.module;

import com.zalderen.ui.signals.ISignalsInteractor;
import com.zalderen.ui.signals.SignalsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideSignalsInteractorFactory implements Factory<ISignalsInteractor> {
   private final PresenterModule module;
   private final Provider<SignalsInteractor> interactorProvider;

   public PresenterModule_ProvideSignalsInteractorFactory(PresenterModule module, Provider<SignalsInteractor> interactorProvider) {
      this.module = module;
      this.interactorProvider = interactorProvider;
   }

   @Override
   public ISignalsInteractor get() {
      return provideSignalsInteractor(this.module, this.interactorProvider.get());
   }

   /**
    * Builds a new factory on every call, and nothing is cached.
    */
   public static PresenterModule_ProvideSignalsInteractorFactory create(PresenterModule module, Provider<SignalsInteractor> interactorProvider) {
      return new PresenterModule_ProvideSignalsInteractorFactory(module, interactorProvider);
   }

   public static ISignalsInteractor provideSignalsInteractor(PresenterModule instance, SignalsInteractor interactor) {
      // Throws rather than returning null if the module method yields null.
      return Preconditions.checkNotNullFromProvides(instance.provideSignalsInteractor(interactor));
   }
}
