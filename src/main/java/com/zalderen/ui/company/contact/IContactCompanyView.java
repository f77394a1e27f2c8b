/*
 * Callbacks the presenter drives: a page of contacts with its metadata and a flag for the empty
 * state, on top of progress handling.
 */
package com.zalderen.ui.company.contact;

import com.zalderen.data.model.Contact;
import com.zalderen.data.model.Metadata;
import com.zalderen.util.custom_views.ProgressBaseView;

import java.util.List;

public interface IContactCompanyView extends ProgressBaseView {
    void onContacts(List<Contact.Out.Data> data, Metadata metadata);
    void showEmptyView(boolean show);
}
