/*
 * View contract of progress hooks plus receipt of the loaded e-signature record.
 */
package com.zalderen.ui.esign.details;

import com.zalderen.data.model.esign.Esign;
import com.zalderen.util.custom_views.ProgressBaseView;

public interface IESignDetailsView extends ProgressBaseView {
    void onSingleEsign(Esign esign);
}
