/*
 * Supplies ISubmitDetailsHolderPresenter over ISubmitDetailsHolderView and
 * ISubmitDetailsHolderInteractor. Control goes from get() to presenterProvider, which yields a
 * concrete SubmitDetailsHolderPresenter. It then goes to the static
 * provideSubmitDetailsHolderPresenter, which calls the module's method with that presenter and
 * returns its result after a null check. The module and provider are fixed at construction and
 * shared by all later calls.
 */
package com.zalderen.di.module;

import com.zalderen.ui.webform.submit.holder.ISubmitDetailsHolderInteractor;
import com.zalderen.ui.webform.submit.holder.ISubmitDetailsHolderPresenter;
import com.zalderen.ui.webform.submit.holder.ISubmitDetailsHolderView;
import com.zalderen.ui.webform.submit.holder.SubmitDetailsHolderPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideSubmitDetailsHolderPresenterFactory implements Factory<ISubmitDetailsHolderPresenter<ISubmitDetailsHolderView, ISubmitDetailsHolderInteractor>> {
   private final PresenterModule module;
   /**
    * Requested only inside get(), so building the factory does not build a presenter.
    */
   private final Provider<SubmitDetailsHolderPresenter<ISubmitDetailsHolderView, ISubmitDetailsHolderInteractor>> presenterProvider;

   public PresenterModule_ProvideSubmitDetailsHolderPresenterFactory(PresenterModule module, Provider<SubmitDetailsHolderPresenter<ISubmitDetailsHolderView, ISubmitDetailsHolderInteractor>> presenterProvider) {
      this.module = module;
      this.presenterProvider = presenterProvider;
   }

   @Override
   public ISubmitDetailsHolderPresenter<ISubmitDetailsHolderView, ISubmitDetailsHolderInteractor> get() {
      // Each call reaches presenterProvider again, and nothing from earlier calls is reused by
      // this class.
      return provideSubmitDetailsHolderPresenter(this.module, this.presenterProvider.get());
   }

   public static PresenterModule_ProvideSubmitDetailsHolderPresenterFactory create(PresenterModule module, Provider<SubmitDetailsHolderPresenter<ISubmitDetailsHolderView, ISubmitDetailsHolderInteractor>> presenterProvider) {
      return new PresenterModule_ProvideSubmitDetailsHolderPresenterFactory(module, presenterProvider);
   }

   public static ISubmitDetailsHolderPresenter<ISubmitDetailsHolderView, ISubmitDetailsHolderInteractor> provideSubmitDetailsHolderPresenter(PresenterModule instance, SubmitDetailsHolderPresenter<ISubmitDetailsHolderView, ISubmitDetailsHolderInteractor> presenter) {
      // A null from the module method throws here rather than being handed to the caller.
      return Preconditions.checkNotNullFromProvides(instance.provideSubmitDetailsHolderPresenter(presenter));
   }
}
