/*
 * Dagger members injector for RelationsFragment: it takes a presenter from the provider and writes
 * it into the fragment's package-private relationsPresenter field.
 */
package com.zalderen.ui.relations;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RelationsFragment_MembersInjector implements MembersInjector<RelationsFragment> {
  private final Provider<RelationsPresenter<IRelationsView, IRelationsInteractor>>
      relationsPresenterProvider;

  public RelationsFragment_MembersInjector(
      Provider<RelationsPresenter<IRelationsView, IRelationsInteractor>> relationsPresenterProvider) {
    this.relationsPresenterProvider = relationsPresenterProvider;
  }

  public static MembersInjector<RelationsFragment> create(
      Provider<RelationsPresenter<IRelationsView, IRelationsInteractor>> relationsPresenterProvider) {
    return new RelationsFragment_MembersInjector(relationsPresenterProvider);
  }

  @Override
  public void injectMembers(RelationsFragment instance) {
    // Each call asks the provider again, so whether one presenter is reused depends on how the
    // provider is scoped.
    injectRelationsPresenter(instance, relationsPresenterProvider.get());
  }

  /**
   * Usable without an injector instance when a presenter is already at hand.
   */
  public static void injectRelationsPresenter(RelationsFragment instance,
      RelationsPresenter<IRelationsView, IRelationsInteractor> relationsPresenter) {
    instance.relationsPresenter = relationsPresenter;
  }
}
