/*
 * Dagger member injector that sets the presenter field of SelectFilterValueFragment from a
 * provider. injectMembers asks the provider for a presenter on every call, so whether fragments
 * share one presenter depends on how the provider is scoped. The static method makes the same
 * assignment with a presenter passed in directly.
 */
package com.zalderen.filters;

import com.zalderen.filters.select_filter_value.ISelectFilterValueInteractor;
import com.zalderen.filters.select_filter_value.ISelectFilterValueView;
import com.zalderen.filters.select_filter_value.SelectFilterValuesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectFilterValueFragment_MembersInjector implements MembersInjector<SelectFilterValueFragment> {
  private final Provider<SelectFilterValuesPresenter<ISelectFilterValueView, ISelectFilterValueInteractor>> selectFilterValuesPresenterProvider;

  public SelectFilterValueFragment_MembersInjector(Provider<SelectFilterValuesPresenter<ISelectFilterValueView, ISelectFilterValueInteractor>> selectFilterValuesPresenterProvider) {
    this.selectFilterValuesPresenterProvider = selectFilterValuesPresenterProvider;
  }

  public static MembersInjector<SelectFilterValueFragment> create(Provider<SelectFilterValuesPresenter<ISelectFilterValueView, ISelectFilterValueInteractor>> selectFilterValuesPresenterProvider) {
    return new SelectFilterValueFragment_MembersInjector(selectFilterValuesPresenterProvider);
  }

  @Override
  public void injectMembers(SelectFilterValueFragment instance) {
    injectSelectFilterValuesPresenter(instance, selectFilterValuesPresenterProvider.get());
  }

  public static void injectSelectFilterValuesPresenter(SelectFilterValueFragment instance,
      SelectFilterValuesPresenter<ISelectFilterValueView, ISelectFilterValueInteractor> selectFilterValuesPresenter) {
    // A plain field assignment, so the field must be visible to code in this package.
    instance.selectFilterValuesPresenter = selectFilterValuesPresenter;
  }
}
