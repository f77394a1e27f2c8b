/*
 * Resolves the ISignalsCompanyInteractor binding from a provider of the concrete
 * SignalsCompanyInteractor. Both fields are set once in the constructor and never reassigned, so
 * one factory always delegates to the same module and provider.
 */
package com.zalderen.di.module;

import com.zalderen.ui.company.signal.ISignalsCompanyInteractor;
import com.zalderen.ui.company.signal.SignalsCompanyInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideSignalsCompanyInteractorFactory implements Factory<ISignalsCompanyInteractor> {
   private final PresenterModule module;
   private final Provider<SignalsCompanyInteractor> interactorProvider;

   public PresenterModule_ProvideSignalsCompanyInteractorFactory(PresenterModule module, Provider<SignalsCompanyInteractor> interactorProvider) {
      this.module = module;
      this.interactorProvider = interactorProvider;
   }

   @Override
   public ISignalsCompanyInteractor get() {
      return provideSignalsCompanyInteractor(this.module, this.interactorProvider.get());
   }

   /**
    * Equivalent to calling the constructor. Both arguments are stored as given, with no check for
    * null.
    */
   public static PresenterModule_ProvideSignalsCompanyInteractorFactory create(PresenterModule module, Provider<SignalsCompanyInteractor> interactorProvider) {
      return new PresenterModule_ProvideSignalsCompanyInteractorFactory(module, interactorProvider);
   }

   public static ISignalsCompanyInteractor provideSignalsCompanyInteractor(PresenterModule instance, SignalsCompanyInteractor interactor) {
      // The module method decides what is returned, and this wrapper only adds the null check.
      return Preconditions.checkNotNullFromProvides(instance.provideSignalsCompanyInteractor(interactor));
   }
}
