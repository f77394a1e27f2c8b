/*
 * Hands a CreateCompanyFragment its presenter by pulling one from the provider and writing it into
 * the fragment's field. The static inject method lets a caller supply the presenter directly
 * without building an injector.
 */
package com.zalderen.ui.create.company;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateCompanyFragment_MembersInjector implements MembersInjector<CreateCompanyFragment> {
  private final Provider<CreateCompanyPresenter<ICreateCompanyView, ICreateCompanyInteractor>> createCompanyPresenterProvider;

  public CreateCompanyFragment_MembersInjector(
      Provider<CreateCompanyPresenter<ICreateCompanyView, ICreateCompanyInteractor>> createCompanyPresenterProvider) {
    this.createCompanyPresenterProvider = createCompanyPresenterProvider;
  }

  public static MembersInjector<CreateCompanyFragment> create(
      Provider<CreateCompanyPresenter<ICreateCompanyView, ICreateCompanyInteractor>> createCompanyPresenterProvider) {
    return new CreateCompanyFragment_MembersInjector(createCompanyPresenterProvider);
  }

  @Override
  public void injectMembers(CreateCompanyFragment instance) {
    // Asks the provider on every call, so whether two fragments share a presenter depends on the
    // provider's scope.
    injectCreateCompanyPresenter(instance, createCompanyPresenterProvider.get());
  }

  public static void injectCreateCompanyPresenter(CreateCompanyFragment instance,
      CreateCompanyPresenter<ICreateCompanyView, ICreateCompanyInteractor> createCompanyPresenter) {
    // A direct field write, so createCompanyPresenter must stay visible within this package.
    instance.createCompanyPresenter = createCompanyPresenter;
  }
}
