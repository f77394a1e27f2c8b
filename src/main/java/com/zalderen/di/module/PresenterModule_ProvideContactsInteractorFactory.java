/*
 * Presents a Provider of ContactsInteractor as a Factory of IContactsInteractor. get() pulls one
 * interactor, gives it with the stored module to the static provide method, and returns the
 * module's output once it has passed a null check.
 */
package com.zalderen.di.module;

import com.zalderen.ui.accounts_contacts.ContactsInteractor;
import com.zalderen.ui.accounts_contacts.IContactsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes ContactsInteractor as IContactsInteractor. Nothing is cached here; each get() asks
 * interactorProvider again.
 */
public final class PresenterModule_ProvideContactsInteractorFactory implements Factory<IContactsInteractor> {
  /**
   * Holds the module instance; every get() calls its provideContactsInteractor.
   */
  private final PresenterModule module;

  private final Provider<ContactsInteractor> interactorProvider;

  public PresenterModule_ProvideContactsInteractorFactory(PresenterModule module,
      Provider<ContactsInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IContactsInteractor get() {
    return provideContactsInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideContactsInteractorFactory create(PresenterModule module,
      Provider<ContactsInteractor> interactorProvider) {
    return new PresenterModule_ProvideContactsInteractorFactory(module, interactorProvider);
  }

  public static IContactsInteractor provideContactsInteractor(PresenterModule instance,
      ContactsInteractor interactor) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, keeping
    // null out of the IContactsInteractor binding.
    return Preconditions.checkNotNullFromProvides(instance.provideContactsInteractor(interactor));
  }
}
