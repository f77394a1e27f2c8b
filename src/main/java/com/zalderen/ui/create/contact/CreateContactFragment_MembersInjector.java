/*
 * Assigns a presenter taken from the provider to the fragment's createContactPresenter field.
 * injectMembers must run before the fragment uses its presenter, because until then the field
 * stays null.
 */
package com.zalderen.ui.create.contact;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fragment's presenter from the provider, calling get() once per injection.
 */
public final class CreateContactFragment_MembersInjector implements MembersInjector<CreateContactFragment> {
  private final Provider<CreateContactPresenter<ICreateContactView, ICreateContactInteractor>> createContactPresenterProvider;

  public CreateContactFragment_MembersInjector(
      Provider<CreateContactPresenter<ICreateContactView, ICreateContactInteractor>> createContactPresenterProvider) {
    this.createContactPresenterProvider = createContactPresenterProvider;
  }

  public static MembersInjector<CreateContactFragment> create(
      Provider<CreateContactPresenter<ICreateContactView, ICreateContactInteractor>> createContactPresenterProvider) {
    return new CreateContactFragment_MembersInjector(createContactPresenterProvider);
  }

  @Override
  public void injectMembers(CreateContactFragment instance) {
    // Each call asks the provider again, so injecting the same fragment twice can replace its
    // presenter, depending on how the provider is scoped.
    injectCreateContactPresenter(instance, createContactPresenterProvider.get());
  }

  public static void injectCreateContactPresenter(CreateContactFragment instance,
      CreateContactPresenter<ICreateContactView, ICreateContactInteractor> createContactPresenter) {
    // This is a direct field write, so createContactPresenter cannot be private in the fragment.
    instance.createContactPresenter = createContactPresenter;
  }
}
