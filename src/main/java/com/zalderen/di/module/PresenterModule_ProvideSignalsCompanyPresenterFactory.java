/*
 * Provides ISignalsCompanyPresenter over ISignalsCompanyView and ISignalsCompanyInteractor. get()
 * takes a concrete SignalsCompanyPresenter from presenterProvider and passes it with the module to
 * provideSignalsCompanyPresenter. It returns what the module method gives back once that is known
 * not to be null. The factory itself keeps no instance between calls.
 */
package com.zalderen.di.module;

import com.zalderen.ui.company.signal.ISignalsCompanyInteractor;
import com.zalderen.ui.company.signal.ISignalsCompanyPresenter;
import com.zalderen.ui.company.signal.ISignalsCompanyView;
import com.zalderen.ui.company.signal.SignalsCompanyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideSignalsCompanyPresenterFactory implements Factory<ISignalsCompanyPresenter<ISignalsCompanyView, ISignalsCompanyInteractor>> {
   private final PresenterModule module;
   /**
    * Kept as a Provider rather than a presenter, so the presenter is created only when get() is
    * called, not when the factory is built.
    */
   private final Provider<SignalsCompanyPresenter<ISignalsCompanyView, ISignalsCompanyInteractor>> presenterProvider;

   public PresenterModule_ProvideSignalsCompanyPresenterFactory(PresenterModule module, Provider<SignalsCompanyPresenter<ISignalsCompanyView, ISignalsCompanyInteractor>> presenterProvider) {
      this.module = module;
      this.presenterProvider = presenterProvider;
   }

   @Override
   public ISignalsCompanyPresenter<ISignalsCompanyView, ISignalsCompanyInteractor> get() {
      return provideSignalsCompanyPresenter(this.module, this.presenterProvider.get());
   }

   public static PresenterModule_ProvideSignalsCompanyPresenterFactory create(PresenterModule module, Provider<SignalsCompanyPresenter<ISignalsCompanyView, ISignalsCompanyInteractor>> presenterProvider) {
      return new PresenterModule_ProvideSignalsCompanyPresenterFactory(module, presenterProvider);
   }

   public static ISignalsCompanyPresenter<ISignalsCompanyView, ISignalsCompanyInteractor> provideSignalsCompanyPresenter(PresenterModule instance, SignalsCompanyPresenter<ISignalsCompanyView, ISignalsCompanyInteractor> presenter) {
      // A null return from the module triggers a NullPointerException here.
      return Preconditions.checkNotNullFromProvides(instance.provideSignalsCompanyPresenter(presenter));
   }
}
