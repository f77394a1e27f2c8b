/*
 * Callbacks the create-company presenter uses to deliver results, on top of the progress and error
 * handling from ProgressBaseView.
 */
package com.zalderen.ui.create.company;

import com.zalderen.data.model.Account;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.User;
import com.zalderen.util.custom_views.ProgressBaseView;

import java.util.List;

public interface ICreateCompanyView extends ProgressBaseView {
    void onCustomFieldsFetched(List<CustomFieldParcel> customFieldParcelList);
    void onCompanySaved(Account.Out.Data company);
    /**
     * Receives the user with its avatar set when the lookup worked, otherwise the user unchanged.
     */
    void onUserAvatarFetched(User user);
}
