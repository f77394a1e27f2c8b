/*
 * Fills the assignPresenter field of an AssignHolderFragment from a provider. injectMembers takes
 * one value from the provider on each call, and the static injectAssignPresenter writes the field
 * directly. That direct write works because the field is package-private and this class is in the
 * same package.
 */
package com.zalderen.ui.assign;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssignHolderFragment_MembersInjector implements MembersInjector<AssignHolderFragment> {
  private final Provider<AssignPresenter<IAssignView, IAssignInteractor>> assignPresenterProvider;

  public AssignHolderFragment_MembersInjector(
      Provider<AssignPresenter<IAssignView, IAssignInteractor>> assignPresenterProvider) {
    this.assignPresenterProvider = assignPresenterProvider;
  }

  public static MembersInjector<AssignHolderFragment> create(
      Provider<AssignPresenter<IAssignView, IAssignInteractor>> assignPresenterProvider) {
    return new AssignHolderFragment_MembersInjector(assignPresenterProvider);
  }

  @Override
  public void injectMembers(AssignHolderFragment instance) {
    injectAssignPresenter(instance, assignPresenterProvider.get());
  }

  public static void injectAssignPresenter(AssignHolderFragment instance,
      AssignPresenter<IAssignView, IAssignInteractor> assignPresenter) {
    instance.assignPresenter = assignPresenter;
  }
}
