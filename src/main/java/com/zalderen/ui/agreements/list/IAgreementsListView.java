/*
 * Declares the callbacks that the agreements list screen receives: an empty-state toggle, and a
 * batch of agreements delivered with their metadata.
 */
package com.zalderen.ui.agreements.list;

import com.zalderen.data.model.Agreement;
import com.zalderen.data.model.Metadata;
import com.zalderen.util.custom_views.ProgressBaseView;

import java.util.List;

public interface IAgreementsListView extends ProgressBaseView {

    void showEmptyView(boolean isEmpty);

    void onAgreements(List<Agreement> agreementList,Metadata metaData);

}
