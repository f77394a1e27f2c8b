/*
 * Supplies IContactDetailsInteractor through a Provider of ContactDetailsInteractor. get() fetches
 * one interactor, hands it with the stored module to the static provide method, and returns the
 * module's result after checkNotNullFromProvides confirms it is non-null.
 */
package com.zalderen.di.module;

import com.zalderen.ui.contact_card.ContactDetailsInteractor;
import com.zalderen.ui.contact_card.IContactDetailsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes ContactDetailsInteractor as IContactDetailsInteractor. Nothing is cached here; each
 * get() asks interactorProvider again.
 */
public final class PresenterModule_ProvideContactDetailsInteractorFactory implements Factory<IContactDetailsInteractor> {
  private final PresenterModule module;

  private final Provider<ContactDetailsInteractor> interactorProvider;

  public PresenterModule_ProvideContactDetailsInteractorFactory(PresenterModule module,
      Provider<ContactDetailsInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IContactDetailsInteractor get() {
    // If the provider throws, the module method is never reached and the exception passes straight
    // out of get().
    return provideContactDetailsInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideContactDetailsInteractorFactory create(PresenterModule module,
      Provider<ContactDetailsInteractor> interactorProvider) {
    return new PresenterModule_ProvideContactDetailsInteractorFactory(module, interactorProvider);
  }

  public static IContactDetailsInteractor provideContactDetailsInteractor(PresenterModule instance,
      ContactDetailsInteractor interactor) {
    // Static so that code holding a ContactDetailsInteractor can run the same module call. A null
    // result raises a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideContactDetailsInteractor(interactor));
  }
}
