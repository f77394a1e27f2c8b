/*
 * Callbacks the presenter invokes with request results, alongside the progress methods inherited
 * from ProgressBaseView; failures are reported through onApiError instead.
 */
package com.zalderen.ui.activities.details;

import com.zalderen.data.model.Contact;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.util.custom_views.ProgressBaseView;

import java.util.List;

public interface IActivityDetailsView extends ProgressBaseView {

    void onEditActivity(Activity.Out.Data activity);

    void onFollowUpActivity(Activity.Out.Data activity);

    void onDeleteActivity();

    void onCloseActivity();

    void onCustomField(List<CustomFieldParcel> customFields);

    void onLoadContact(Contact.Out.Data contact);

    /**
     * Receives the full ItemData wrapper, unlike the other callbacks, which get unwrapped data.
     */
    void onUpdateActivity(ItemData<Activity.Out.Data> activity);

    void onAddedContactEmail(Contact.Out.Data contact);

}
