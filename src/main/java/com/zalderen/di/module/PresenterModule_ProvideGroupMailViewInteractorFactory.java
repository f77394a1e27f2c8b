/*
 * Exposes a GroupMailViewInteractor as IGroupMailViewInteractor. The stored provider creates or
 * returns the concrete interactor. PresenterModule's provide method decides what is handed out,
 * and a null check guards that result.
 */
package com.zalderen.di.module;

import com.zalderen.ui.groupmail.group_mail_view.GroupMailViewInteractor;
import com.zalderen.ui.groupmail.group_mail_view.IGroupMailViewInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PresenterModule_ProvideGroupMailViewInteractorFactory implements Factory<IGroupMailViewInteractor> {
  private final PresenterModule module;

  // This is read on each get call. Whether two calls share one interactor depends only on this
  // provider.
  private final Provider<GroupMailViewInteractor> interactorProvider;

  public PresenterModule_ProvideGroupMailViewInteractorFactory(PresenterModule module,
      Provider<GroupMailViewInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IGroupMailViewInteractor get() {
    // The module is the same instance for the factory's whole life, while the interactor argument
    // is fetched anew each time.
    return provideGroupMailViewInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideGroupMailViewInteractorFactory create(PresenterModule module,
      Provider<GroupMailViewInteractor> interactorProvider) {
    return new PresenterModule_ProvideGroupMailViewInteractorFactory(module, interactorProvider);
  }

  public static IGroupMailViewInteractor provideGroupMailViewInteractor(PresenterModule instance,
      GroupMailViewInteractor interactor) {
    // If the module method yields null, a NullPointerException is thrown here instead of the null
    // being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideGroupMailViewInteractor(interactor));
  }
}
