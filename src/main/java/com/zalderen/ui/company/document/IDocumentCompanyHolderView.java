/*
 * View contract for the document holder, adding nothing to ProgressBaseView.
 */
package com.zalderen.ui.company.document;

import com.zalderen.util.custom_views.ProgressBaseView;

public interface IDocumentCompanyHolderView extends ProgressBaseView {

}
