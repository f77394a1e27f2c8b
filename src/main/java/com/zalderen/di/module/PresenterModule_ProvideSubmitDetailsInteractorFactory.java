/*
 * Binds ISubmitDetailsInteractor to the value the module derives from a concrete
 * SubmitDetailsInteractor. Each get() resolves interactorProvider and forwards the result,
 * together with the stored module, to provideSubmitDetailsInteractor. That method calls the module
 * method and rejects null.
 */
package com.zalderen.di.module;

import com.zalderen.ui.webform.submit.details.ISubmitDetailsInteractor;
import com.zalderen.ui.webform.submit.details.SubmitDetailsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideSubmitDetailsInteractorFactory implements Factory<ISubmitDetailsInteractor> {
   private final PresenterModule module;
   private final Provider<SubmitDetailsInteractor> interactorProvider;

   public PresenterModule_ProvideSubmitDetailsInteractorFactory(PresenterModule module, Provider<SubmitDetailsInteractor> interactorProvider) {
      this.module = module;
      this.interactorProvider = interactorProvider;
   }

   @Override
   public ISubmitDetailsInteractor get() {
      return provideSubmitDetailsInteractor(this.module, this.interactorProvider.get());
   }

   public static PresenterModule_ProvideSubmitDetailsInteractorFactory create(PresenterModule module, Provider<SubmitDetailsInteractor> interactorProvider) {
      // Only wraps the constructor, so two calls give two separate factories over the same
      // arguments.
      return new PresenterModule_ProvideSubmitDetailsInteractorFactory(module, interactorProvider);
   }

   public static ISubmitDetailsInteractor provideSubmitDetailsInteractor(PresenterModule instance, SubmitDetailsInteractor interactor) {
      // If the module method returns null, checkNotNullFromProvides throws NullPointerException.
      return Preconditions.checkNotNullFromProvides(instance.provideSubmitDetailsInteractor(interactor));
   }
}
