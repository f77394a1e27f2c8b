/*
 * Yields the signals presenter as ISignalsPresenter over ISignalsView and ISignalsInteractor. Each
 * get() first obtains a concrete SignalsPresenter from the stored provider. The stored module then
 * converts it through provideSignalsPresenter, and that value is returned after a check that it is
 * not null.
 */
package com.zalderen.di.module;

import com.zalderen.ui.signals.ISignalsInteractor;
import com.zalderen.ui.signals.ISignalsPresenter;
import com.zalderen.ui.signals.ISignalsView;
import com.zalderen.ui.signals.SignalsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideSignalsPresenterFactory implements Factory<ISignalsPresenter<ISignalsView, ISignalsInteractor>> {
   private final PresenterModule module;
   /**
    * Not resolved in the constructor. The presenter is requested only when get() runs, once per
    * call.
    */
   private final Provider<SignalsPresenter<ISignalsView, ISignalsInteractor>> presenterProvider;

   public PresenterModule_ProvideSignalsPresenterFactory(PresenterModule module, Provider<SignalsPresenter<ISignalsView, ISignalsInteractor>> presenterProvider) {
      this.module = module;
      this.presenterProvider = presenterProvider;
   }

   @Override
   public ISignalsPresenter<ISignalsView, ISignalsInteractor> get() {
      return provideSignalsPresenter(this.module, this.presenterProvider.get());
   }

   public static PresenterModule_ProvideSignalsPresenterFactory create(PresenterModule module, Provider<SignalsPresenter<ISignalsView, ISignalsInteractor>> presenterProvider) {
      return new PresenterModule_ProvideSignalsPresenterFactory(module, presenterProvider);
   }

   public static ISignalsPresenter<ISignalsView, ISignalsInteractor> provideSignalsPresenter(PresenterModule instance, SignalsPresenter<ISignalsView, ISignalsInteractor> presenter) {
      // The returned object is whatever the module method returns, which need not be the same
      // object passed in.
      return Preconditions.checkNotNullFromProvides(instance.provideSignalsPresenter(presenter));
   }
}
