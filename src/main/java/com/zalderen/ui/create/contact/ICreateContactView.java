/*
 * Callbacks through which the contact creation presenter hands results to the screen, added to the
 * progress methods inherited from ProgressBaseView.
 */
package com.zalderen.ui.create.contact;

import com.zalderen.data.model.Category;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.util.custom_views.ProgressBaseView;

import java.util.List;

public interface ICreateContactView extends ProgressBaseView {

    void onCustomFieldsFetched(List<CustomFieldParcel> fields);

    void onContactCreated(Contact.Out.Data response);

    /**
     * Receives the category list already unwrapped from its response wrapper.
     */
    void onContactCategoriesFetched(List<Category> contactCategoryList);

    void onSuggestedEmailFetched(String suggestedEmail);

    void onDuplicateEmailsFetched(List<Contact.Out.Data> data);
}
