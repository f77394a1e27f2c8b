/*
 * Gives a CreateOrderFragment its createOrderPresenter, taken from a Provider, through Dagger's
 * MembersInjector. create wraps the provider. injectMembers asks the provider for a presenter and
 * passes it to the static injectCreateOrderPresenter, which writes it into the fragment.
 */
package com.zalderen.ui.create.order;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateOrderFragment_MembersInjector implements MembersInjector<CreateOrderFragment> {
  private final Provider<CreateOrderPresenter<ICreateOrderView, ICreateOrderInteractor>> createOrderPresenterProvider;

  public CreateOrderFragment_MembersInjector(Provider<CreateOrderPresenter<ICreateOrderView, ICreateOrderInteractor>> createOrderPresenterProvider) {
    this.createOrderPresenterProvider = createOrderPresenterProvider;
  }

  public static MembersInjector<CreateOrderFragment> create(
      Provider<CreateOrderPresenter<ICreateOrderView, ICreateOrderInteractor>> createOrderPresenterProvider) {
    return new CreateOrderFragment_MembersInjector(createOrderPresenterProvider);
  }

  @Override
  public void injectMembers(CreateOrderFragment instance) {
    // get() runs on each injectMembers call, so whether two fragments share one presenter depends
    // on how the provider is bound.
    injectCreateOrderPresenter(instance, createOrderPresenterProvider.get());
  }

  public static void injectCreateOrderPresenter(CreateOrderFragment instance,
      CreateOrderPresenter<ICreateOrderView, ICreateOrderInteractor> createOrderPresenter) {
    // This is a direct field write, so the fragment's field must be visible in this package; a
    // null presenter would be stored as is.
    instance.createOrderPresenter = createOrderPresenter;
  }
}
