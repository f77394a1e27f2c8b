/*
 * Declares the contact creation actions a view can trigger. Each method starts a request and
 * reports back through the view instead of returning a value.
 */
package com.zalderen.ui.create.contact;

import com.zalderen.data.model.Contact;
import com.zalderen.data.model.ResponseField;
import com.zalderen.ui.base.IBasePresenter;
import com.zalderen.ui.widget.ListCustomField;

import java.util.List;
import java.util.Map;

public interface ICreateContactPresenter<V extends ICreateContactView, I extends ICreateContactInteractor> extends IBasePresenter<V, I> {

    /**
     * showing controls whether progress is shown and hidden around the request, and
     * propertiesFields supply default values matched by id.
     */
    void fetchCustomFields(List<ListCustomField.RequestField> propertiesFields, List<ResponseField> fields, boolean showing);

    void createContact(boolean setConfirmed, final Contact.In contactIn);

    void fetchContactCategoryTypes(String categoryName);

    void fetchSuggestedEmail(int accountId, Map<String, String> params);

    void fetchDuplicateEmail(int contactId, Map<String, Object> params);
}
