/*
 * Dagger members injector for LookerListHolderFragment. It holds a Provider for the presenter, and
 * on each injectMembers call it takes an instance from that provider and writes it into the
 * fragment's package-visible lookerListPresenter field. The static injectLookerListPresenter does
 * the same assignment with a presenter the caller already has. The fragment calls injection in
 * onCreate, so the field is set before onViewCreated uses it.
 */
package com.zalderen.ui.looker;

import com.zalderen.ui.looker.looker_list.ILookerListInteractor;
import com.zalderen.ui.looker.looker_list.ILookerListView;
import com.zalderen.ui.looker.looker_list.LookerListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LookerListHolderFragment_MembersInjector implements MembersInjector<LookerListHolderFragment> {
  private final Provider<LookerListPresenter<ILookerListView, ILookerListInteractor>> lookerListPresenterProvider;

  public LookerListHolderFragment_MembersInjector(
      Provider<LookerListPresenter<ILookerListView, ILookerListInteractor>> lookerListPresenterProvider) {
    this.lookerListPresenterProvider = lookerListPresenterProvider;
  }

  public static MembersInjector<LookerListHolderFragment> create(
      Provider<LookerListPresenter<ILookerListView, ILookerListInteractor>> lookerListPresenterProvider) {
    return new LookerListHolderFragment_MembersInjector(lookerListPresenterProvider);
  }

  @Override
  public void injectMembers(LookerListHolderFragment instance) {
    // Whether get returns a new or a shared presenter depends on how the provider is bound.
    injectLookerListPresenter(instance, lookerListPresenterProvider.get());
  }

  public static void injectLookerListPresenter(LookerListHolderFragment instance,
      LookerListPresenter<ILookerListView, ILookerListInteractor> lookerListPresenter) {
    instance.lookerListPresenter = lookerListPresenter;
  }
}
