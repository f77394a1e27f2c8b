/*
 * Sets the fragment's deleteEntityPresenter field. The injector pulls a presenter from its stored
 * provider on each injectMembers call, while the static injectDeleteEntityPresenter assigns a
 * presenter the caller already holds. The presenter type is fixed to the interfaces
 * IDeleteEntityView and IDeleteEntityInteractor.
 */
package com.zalderen.ui.delete_entity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteEntityFragment_MembersInjector implements MembersInjector<DeleteEntityFragment> {
  private final Provider<DeleteEntityPresenter<IDeleteEntityView, IDeleteEntityInteractor>> deleteEntityPresenterProvider;

  public DeleteEntityFragment_MembersInjector(
      Provider<DeleteEntityPresenter<IDeleteEntityView, IDeleteEntityInteractor>> deleteEntityPresenterProvider) {
    this.deleteEntityPresenterProvider = deleteEntityPresenterProvider;
  }

  public static MembersInjector<DeleteEntityFragment> create(
      Provider<DeleteEntityPresenter<IDeleteEntityView, IDeleteEntityInteractor>> deleteEntityPresenterProvider) {
    return new DeleteEntityFragment_MembersInjector(deleteEntityPresenterProvider);
  }

  @Override
  public void injectMembers(DeleteEntityFragment instance) {
    // A new get() runs on every injection, so whether two fragments share a presenter depends on
    // how the provider is scoped.
    injectDeleteEntityPresenter(instance, deleteEntityPresenterProvider.get());
  }

  public static void injectDeleteEntityPresenter(DeleteEntityFragment instance,
      DeleteEntityPresenter<IDeleteEntityView, IDeleteEntityInteractor> deleteEntityPresenter) {
    instance.deleteEntityPresenter = deleteEntityPresenter;
  }
}
