/*
 * View contract for the esign screen, adding list display, details, a document alert, a progress
 * dialog and empty-state control to filter handling.
 */
package com.zalderen.ui.esign;

import com.zalderen.data.model.esign.Esign;
import com.zalderen.filters.FiltersView;

import java.util.List;

public interface IEsignView extends FiltersView {

    void showEsigns(List<Esign> esignsList);

    void showEsignDetails(Esign esign);

    void showEsignDocumentAlert(Esign esign);

    void showEsignProgressDialog();

    void hideEsignProgressDialog();

    void showEmptyView();

    void hideEmptyView();
}
