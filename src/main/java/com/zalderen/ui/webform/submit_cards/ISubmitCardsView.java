/*
 * View contract the submit cards presenter reports to; it receives a list of submissions, or null
 * when the request fails.
 */
package com.zalderen.ui.webform.submit_cards;

import com.zalderen.data.model.FormSubmit;
import com.zalderen.ui.base.BaseView;

import java.util.List;

public interface ISubmitCardsView extends BaseView {
    void onSubmitCards(List<FormSubmit> submits);
}
