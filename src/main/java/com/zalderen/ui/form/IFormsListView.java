/*
 * View contract for the form list: showForms delivers a page with the server total and its offset,
 * and hideRefresh ends the loading state.
 */
package com.zalderen.ui.form;

import com.zalderen.data.model.FormData;
import com.zalderen.ui.base.BaseView;

import java.util.List;

public interface IFormsListView extends BaseView {
    void showForms(List<FormData> forms, int total, int offset);
    void hideRefresh();
}
