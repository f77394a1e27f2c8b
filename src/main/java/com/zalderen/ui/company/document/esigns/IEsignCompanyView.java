/*
 * Callbacks the e-sign presenter drives: delivering the list with its metadata, toggling the empty
 * state and a blocking progress dialog, and reporting how the integration check turned out.
 */
package com.zalderen.ui.company.document.esigns;

import com.zalderen.data.model.Metadata;
import com.zalderen.data.model.esign.Esign;
import com.zalderen.util.custom_views.ProgressBaseView;

import java.util.List;

public interface IEsignCompanyView extends ProgressBaseView {

    void onEsigns(List<Esign> esigns, Metadata metadata);

    void showEmptyView();

    void hideEmptyView();

    void showProgressDialog();

    void hideProgressDialog();

    void showEsignDetails(Esign esign);

    /**
     * Called when the integration lookup fails, just before the API error is reported.
     */
    void showEsignDocumentAlert(Esign esign);
}
