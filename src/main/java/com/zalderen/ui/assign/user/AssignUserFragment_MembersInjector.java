/*
 * Sets the presenter field of AssignUserFragment. On injectMembers it takes one presenter from the
 * provider and writes it into the package-visible assignUserPresenter field. That field must be
 * filled before onViewCreated, which attaches the presenter and starts the first fetch.
 */
package com.zalderen.ui.assign.user;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssignUserFragment_MembersInjector implements MembersInjector<AssignUserFragment> {
  private final Provider<AssignUserPresenter<IAssignUserView, IAssignUserInteractor>> assignUserPresenterProvider;

  public AssignUserFragment_MembersInjector(
      Provider<AssignUserPresenter<IAssignUserView, IAssignUserInteractor>> assignUserPresenterProvider) {
    this.assignUserPresenterProvider = assignUserPresenterProvider;
  }

  public static MembersInjector<AssignUserFragment> create(
      Provider<AssignUserPresenter<IAssignUserView, IAssignUserInteractor>> assignUserPresenterProvider) {
    return new AssignUserFragment_MembersInjector(assignUserPresenterProvider);
  }

  @Override
  public void injectMembers(AssignUserFragment instance) {
    // The provider is asked on each injection. Whether it returns a shared presenter depends on
    // how that provider is scoped.
    injectAssignUserPresenter(instance, assignUserPresenterProvider.get());
  }

  public static void injectAssignUserPresenter(AssignUserFragment instance,
      AssignUserPresenter<IAssignUserView, IAssignUserInteractor> assignUserPresenter) {
    instance.assignUserPresenter = assignUserPresenter;
  }
}
