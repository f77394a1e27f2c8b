/*
 * Sets the presenter field of a SearchSelectFragment from a provider. injectMembers pulls one
 * presenter from the stored provider and hands it to the static injectSearchSelectPresenter, which
 * writes the field directly. The static setter can also be called on its own with a presenter
 * already in hand.
 */
package com.zalderen.ui.search_select;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchSelectFragment_MembersInjector implements MembersInjector<SearchSelectFragment> {
  private final Provider<SearchSelectPresenter<ISelectSearchView, ISearchSelectInteractor>> searchSelectPresenterProvider;

  public SearchSelectFragment_MembersInjector(
      Provider<SearchSelectPresenter<ISelectSearchView, ISearchSelectInteractor>> searchSelectPresenterProvider) {
    this.searchSelectPresenterProvider = searchSelectPresenterProvider;
  }

  public static MembersInjector<SearchSelectFragment> create(
      Provider<SearchSelectPresenter<ISelectSearchView, ISearchSelectInteractor>> searchSelectPresenterProvider) {
    return new SearchSelectFragment_MembersInjector(searchSelectPresenterProvider);
  }

  @Override
  public void injectMembers(SearchSelectFragment instance) {
    // Calls get() once per injection, so whether fragments share a presenter is decided by the
    // provider passed in, not by this class.
    injectSearchSelectPresenter(instance, searchSelectPresenterProvider.get());
  }

  public static void injectSearchSelectPresenter(SearchSelectFragment instance,
      SearchSelectPresenter<ISelectSearchView, ISearchSelectInteractor> searchSelectPresenter) {
    instance.searchSelectPresenter = searchSelectPresenter;
  }
}
