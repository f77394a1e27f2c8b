/*
 * Fills the presenter field of a CreateOpportunityFragment. injectMembers takes one presenter from
 * the provider and writes it directly to the fragment's createOpportunityPresenter field through
 * the static helper.
 */
package com.zalderen.ui.create.opportunity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateOpportunityFragment_MembersInjector implements MembersInjector<CreateOpportunityFragment> {
  private final Provider<CreateOpportunityPresenter<ICreateOpportunityView, ICreateOpportunityInteractor>> createOpportunityPresenterProvider;

  public CreateOpportunityFragment_MembersInjector(
      Provider<CreateOpportunityPresenter<ICreateOpportunityView, ICreateOpportunityInteractor>> createOpportunityPresenterProvider) {
    this.createOpportunityPresenterProvider = createOpportunityPresenterProvider;
  }

  public static MembersInjector<CreateOpportunityFragment> create(
      Provider<CreateOpportunityPresenter<ICreateOpportunityView, ICreateOpportunityInteractor>> createOpportunityPresenterProvider) {
    return new CreateOpportunityFragment_MembersInjector(createOpportunityPresenterProvider);
  }

  @Override
  public void injectMembers(CreateOpportunityFragment instance) {
    // Each injection asks the provider again, so whether fragments share a presenter depends on
    // the provider's scope.
    injectCreateOpportunityPresenter(instance, createOpportunityPresenterProvider.get());
  }

  /**
   * Plain field assignment that overwrites any earlier value. The field must be visible from this
   * package for the write to compile.
   */
  public static void injectCreateOpportunityPresenter(CreateOpportunityFragment instance,
      CreateOpportunityPresenter<ICreateOpportunityView, ICreateOpportunityInteractor> createOpportunityPresenter) {
    instance.createOpportunityPresenter = createOpportunityPresenter;
  }
}
