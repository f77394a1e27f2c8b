/*
 * Supplies the sent presenter as ISentPresenter over ISentView and ISentInteractor. The factory
 * holds only the module and a provider of the concrete SentPresenter. get() combines them through
 * the static provideSentPresenter, which calls the module's method of the same name.
 */
package com.zalderen.di.module;

import com.zalderen.ui.groupmail.sent.ISentInteractor;
import com.zalderen.ui.groupmail.sent.ISentPresenter;
import com.zalderen.ui.groupmail.sent.ISentView;
import com.zalderen.ui.groupmail.sent.SentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideSentPresenterFactory implements Factory<ISentPresenter<ISentView, ISentInteractor>> {
   private final PresenterModule module;
   /**
    * Its type arguments must match the module method's parameter exactly, or the call in
    * provideSentPresenter would not compile.
    */
   private final Provider<SentPresenter<ISentView, ISentInteractor>> presenterProvider;

   public PresenterModule_ProvideSentPresenterFactory(PresenterModule module, Provider<SentPresenter<ISentView, ISentInteractor>> presenterProvider) {
      this.module = module;
      this.presenterProvider = presenterProvider;
   }

   @Override
   public ISentPresenter<ISentView, ISentInteractor> get() {
      return provideSentPresenter(this.module, this.presenterProvider.get());
   }

   public static PresenterModule_ProvideSentPresenterFactory create(PresenterModule module, Provider<SentPresenter<ISentView, ISentInteractor>> presenterProvider) {
      return new PresenterModule_ProvideSentPresenterFactory(module, presenterProvider);
   }

   public static ISentPresenter<ISentView, ISentInteractor> provideSentPresenter(PresenterModule instance, SentPresenter<ISentView, ISentInteractor> presenter) {
      // checkNotNullFromProvides passes a non-null result through unchanged and throws on null.
      return Preconditions.checkNotNullFromProvides(instance.provideSentPresenter(presenter));
   }
}
