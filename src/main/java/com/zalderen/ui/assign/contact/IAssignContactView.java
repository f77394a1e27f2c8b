/*
 * Receives one loaded page of contacts, together with the paging metadata that came with it.
 */
package com.zalderen.ui.assign.contact;

import com.zalderen.data.model.Contact;
import com.zalderen.data.model.Metadata;
import com.zalderen.ui.base.BaseView;

import java.util.List;

public interface IAssignContactView extends BaseView {

    void onContacts(List<Contact.Out.Data> contacts, Metadata metadata);
}
