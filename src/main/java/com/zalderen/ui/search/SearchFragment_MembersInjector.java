/*
 * Sets the searchPresenter field of a SearchFragment. injectMembers takes a presenter from the
 * provider on each call and assigns it through the static helper. The helper can also be called
 * directly with a presenter that is already built.
 */
package com.zalderen.ui.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<SearchPresenter<ISearchView, ISearchInteractor>> searchPresenterProvider;

  public SearchFragment_MembersInjector(Provider<SearchPresenter<ISearchView, ISearchInteractor>> searchPresenterProvider) {
    this.searchPresenterProvider = searchPresenterProvider;
  }

  public static MembersInjector<SearchFragment> create(Provider<SearchPresenter<ISearchView, ISearchInteractor>> searchPresenterProvider) {
    return new SearchFragment_MembersInjector(searchPresenterProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // Calls get on every injection; whether that returns a new or a shared presenter is up to the
    // provider.
    injectSearchPresenter(instance, searchPresenterProvider.get());
  }

  public static void injectSearchPresenter(SearchFragment instance,
      SearchPresenter<ISearchView, ISearchInteractor> searchPresenter) {
    instance.searchPresenter = searchPresenter;
  }
}
