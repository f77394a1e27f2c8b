/*
 * Callbacks the submit card presenter uses to deliver results to the screen.
 */
package com.zalderen.ui.webform.submit_card;

import com.zalderen.data.model.FormSubmit;
import com.zalderen.data.model.User;
import com.zalderen.ui.base.BaseView;
import com.zalderen.ui.webform.SimpleFieldDataEnum;

import java.util.List;

public interface ISubmitCardView extends BaseView {

    void onSuccessAssignToSales();

    void onUsers(List<User> users);

    void onSubmitCard(FormSubmit data);

    void onFields(List<SimpleFieldDataEnum> fieldDataList);

    /**
     * The presenter reads this when a form arrives and pairs its fields with this submission's
     * values; returning null skips that pairing entirely.
     */
    FormSubmit provideSubmit();
}
