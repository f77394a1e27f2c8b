/*
 * Supplies the fragment's presenter by field injection. injectMembers asks the provider for a
 * presenter and writes it into the fragment's selectTaskPresenter field through the static helper.
 * That helper can also be called directly when a presenter is already at hand. Whether each
 * injection gets a fresh presenter depends on the provider's scope.
 */
package com.zalderen.ui.tasks.select;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fragment's presenter from the provider, calling get() once per injection.
 */
public final class SelectTaskFragment_MembersInjector implements MembersInjector<SelectTaskFragment> {
  private final Provider<SelectTaskPresenter<ISelectTaskView, ISelectTaskInteractor>> selectTaskPresenterProvider;

  public SelectTaskFragment_MembersInjector(
      Provider<SelectTaskPresenter<ISelectTaskView, ISelectTaskInteractor>> selectTaskPresenterProvider) {
    this.selectTaskPresenterProvider = selectTaskPresenterProvider;
  }

  public static MembersInjector<SelectTaskFragment> create(
      Provider<SelectTaskPresenter<ISelectTaskView, ISelectTaskInteractor>> selectTaskPresenterProvider) {
    return new SelectTaskFragment_MembersInjector(selectTaskPresenterProvider);
  }

  @Override
  public void injectMembers(SelectTaskFragment instance) {
    injectSelectTaskPresenter(instance, selectTaskPresenterProvider.get());
  }

  public static void injectSelectTaskPresenter(SelectTaskFragment instance,
      SelectTaskPresenter<ISelectTaskView, ISelectTaskInteractor> selectTaskPresenter) {
    // A direct field write, so the field must be visible within the package and cannot be private.
    instance.selectTaskPresenter = selectTaskPresenter;
  }
}
