/*
 * Sets the presenter field of a FormsListFragment, either from a stored provider through
 * injectMembers or from a given presenter through the static injectFormListPresenter.
 */
package com.zalderen.ui.form;

import com.zalderen.ui.form.contract.IFormListInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FormsListFragment_MembersInjector implements MembersInjector<FormsListFragment> {
  private final Provider<FormListPresenter<IFormsListView, IFormListInteractor>>
      formListPresenterProvider;

  public FormsListFragment_MembersInjector(
      Provider<FormListPresenter<IFormsListView, IFormListInteractor>> formListPresenterProvider) {
    this.formListPresenterProvider = formListPresenterProvider;
  }

  public static MembersInjector<FormsListFragment> create(
      Provider<FormListPresenter<IFormsListView, IFormListInteractor>> formListPresenterProvider) {
    return new FormsListFragment_MembersInjector(formListPresenterProvider);
  }

  @Override
  public void injectMembers(FormsListFragment instance) {
    // The provider is asked each time, so injecting twice may give the fragment a different
    // presenter.
    injectFormListPresenter(instance, formListPresenterProvider.get());
  }

  public static void injectFormListPresenter(
      FormsListFragment instance,
      FormListPresenter<IFormsListView, IFormListInteractor> formListPresenter) {
    // Direct assignment relies on the field having package access in the same package.
    instance.formListPresenter = formListPresenter;
  }
}
