/*
 * Gives Dagger a way to put an AssignContactPresenter into an AssignContactFragment's field.
 * injectMembers reads one presenter from the stored provider and hands it to the static
 * injectAssignContactPresenter, which writes the fragment's package-visible field directly. Other
 * code can call that static method with a presenter it already has.
 */
package com.zalderen.ui.assign.contact;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssignContactFragment_MembersInjector implements MembersInjector<AssignContactFragment> {
  private final Provider<AssignContactPresenter<IAssignContactView, IAssignContactInteractor>> assignContactPresenterProvider;

  public AssignContactFragment_MembersInjector(
      Provider<AssignContactPresenter<IAssignContactView, IAssignContactInteractor>> assignContactPresenterProvider) {
    this.assignContactPresenterProvider = assignContactPresenterProvider;
  }

  public static MembersInjector<AssignContactFragment> create(
      Provider<AssignContactPresenter<IAssignContactView, IAssignContactInteractor>> assignContactPresenterProvider) {
    return new AssignContactFragment_MembersInjector(assignContactPresenterProvider);
  }

  @Override
  public void injectMembers(AssignContactFragment instance) {
    // Reads a presenter from the provider on every call, so each injection may receive a new one,
    // depending on how the provider is scoped.
    injectAssignContactPresenter(instance, assignContactPresenterProvider.get());
  }

  /**
   * Plain field assignment with no null check; it overwrites any presenter that is already set.
   */
  public static void injectAssignContactPresenter(
      AssignContactFragment instance,
      AssignContactPresenter<IAssignContactView, IAssignContactInteractor> assignContactPresenter) {
    instance.assignContactPresenter = assignContactPresenter;
  }
}
