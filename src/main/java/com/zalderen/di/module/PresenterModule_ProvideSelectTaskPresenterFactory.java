/*
 * Hands out the select-task presenter as its interface type. get() asks the stored provider for a
 * concrete SelectTaskPresenter, passes it with the stored module to the module's
 * provideSelectTaskPresenter, and returns that result. The static provideSelectTaskPresenter does
 * the same binding step without a factory instance, and create only wraps the constructor.
 */
package com.zalderen.di.module;

import com.zalderen.ui.tasks.select.ISelectTaskInteractor;
import com.zalderen.ui.tasks.select.ISelectTaskPresenter;
import com.zalderen.ui.tasks.select.ISelectTaskView;
import com.zalderen.ui.tasks.select.SelectTaskPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideSelectTaskPresenterFactory implements Factory<ISelectTaskPresenter<ISelectTaskView, ISelectTaskInteractor>> {
   private final PresenterModule module;
   private final Provider<SelectTaskPresenter<ISelectTaskView, ISelectTaskInteractor>> presenterProvider;

   public PresenterModule_ProvideSelectTaskPresenterFactory(PresenterModule module, Provider<SelectTaskPresenter<ISelectTaskView, ISelectTaskInteractor>> presenterProvider) {
      this.module = module;
      this.presenterProvider = presenterProvider;
   }

   @Override
   public ISelectTaskPresenter<ISelectTaskView, ISelectTaskInteractor> get() {
      // Nothing is cached here. Each call pulls from presenterProvider again, so whether one
      // instance is shared depends on that provider.
      return provideSelectTaskPresenter(this.module, this.presenterProvider.get());
   }

   public static PresenterModule_ProvideSelectTaskPresenterFactory create(PresenterModule module, Provider<SelectTaskPresenter<ISelectTaskView, ISelectTaskInteractor>> presenterProvider) {
      return new PresenterModule_ProvideSelectTaskPresenterFactory(module, presenterProvider);
   }

   public static ISelectTaskPresenter<ISelectTaskView, ISelectTaskInteractor> provideSelectTaskPresenter(PresenterModule instance, SelectTaskPresenter<ISelectTaskView, ISelectTaskInteractor> presenter) {
      // A null from the module method makes checkNotNullFromProvides throw instead of returning.
      return Preconditions.checkNotNullFromProvides(instance.provideSelectTaskPresenter(presenter));
   }
}
