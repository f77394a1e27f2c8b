/*
 * Presenter contract for the form list, bound to an IFormsListView and an IFormListInteractor,
 * loading pages by offset.
 */
package com.zalderen.ui.form.contract;

import com.zalderen.ui.base.IBasePresenter;
import com.zalderen.ui.form.IFormsListView;

public interface IFormListPresenter<V extends IFormsListView, I extends IFormListInteractor>
        extends IBasePresenter<V, I> {
    void fetchFormsList(int offset);

}
