/*
 * View contract: progress hooks from ProgressBaseView, plus a callback that receives the loaded
 * contact.
 */
package com.zalderen.ui.webform.submit.details;

import com.zalderen.data.model.Contact;
import com.zalderen.util.custom_views.ProgressBaseView;

public interface ISubmitDetailsView extends ProgressBaseView {
    void onContactFetched(Contact.Out.Data contact);
}
