package com.zalderen.filters.select_filter_value;

import com.zalderen.filters.FilterValue;
import com.zalderen.ui.base.IBasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface ISelectFilterValuePresenter<V extends ISelectFilterValueView, I extends ISelectFilterValueInteractor> extends IBasePresenter<V, I> {
    void fetchFilterValues(String key);

    /**
     * Like the one-argument form, but also passes a search term and an offset.
     */
    void fetchFilterValues(String key, String search, int offset);

    void fetchTodoViews();

    /**
     * Returns the values as a stream instead of passing them to the view.
     */
    Observable<List<FilterValue>> getFilterValuesObservable(String key, String search, int offset);
}
