package com.zalderen.ui.contact_card;
import android.util.Patterns;
import android.view.View;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.event.DrawerEvent;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.create.order.ScrollViewListener;
import com.zalderen.ui.tasks.EditedTaskResult;
import com.zalderen.ui.tasks.TaskContactDetailsCallback;
import com.zalderen.ui.tasks.TaskItemCallback;
import com.zalderen.ui.tasks.TaskLinkCallback;
import com.zalderen.ui.widget.CategoryFieldView;
import com.zalderen.ui.widget.CustomFieldType;
import com.zalderen.ui.widget.CustomFieldView;
import com.zalderen.ui.widget.ListCustomField;
import com.zalderen.util.AppUtils;
import com.zalderen.util.custom_views.FabView;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactDetailsFragment extends BaseFragment implements IContactDetailsView, ContactDetailsConst, CustomFieldView.OnCustomFieldClicked, ScrollViewListener, TaskLinkCallback, TaskContactDetailsCallback, CategoryFieldView.OnCategoryFieldCallback, TaskItemCallback, FabView.OnFabItemClickCallback {

    @Inject
    ContactDetailsPresenter<IContactDetailsView, IContactDetailsInteractor> contactDetailsPresenter;

    private String clickedCustomFieldName = "";
    private EditedTaskResult editedTaskResult;
    private Contact.Out.Data contact;
    private Contact.In contactIn;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDrawerEvent(DrawerEvent event) {

        AppUtils.lockDrawers(true, this);
    }

    @Override
    public int getLayoutId() {
        return com.zalderen.R.layout.fragment_contact_details;
    }

    // Validates the custom field input when it loses focus and saves a changed value to the contact.
    private class CustomFieldFocusListener implements View.OnFocusChangeListener {

        CustomFieldParcel customField;
        String initialValue;
        CustomFieldView childCustomField;

        public CustomFieldFocusListener(CustomFieldParcel customField, CustomFieldView childCustomField) {

            this.customField = customField;
            this.childCustomField = childCustomField;
            // Snapshot of the input at construction; it is refreshed each time the field gains
            // focus, so a save compares against the text present when editing began.
            this.initialValue = childCustomField.getFieldInput().getText().toString();
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {

            // Validation and saving run only when focus is lost and the text differs from that
            // snapshot; any other change of focus skips both.
            if (!hasFocus && !initialValue.equals(childCustomField.getFieldInput().getText().toString())) {

                if (childCustomField.getFieldInput().getText().toString().isEmpty() && childCustomField.getCustomField().isObligatoryField()) {
                    // An obligatory field left empty reverts to its last stored value and nothing
                    // is sent.
                    childCustomField.getFieldInput().setText(customField.getDefaultValue());
                } else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.EMAIL))
                        && !childCustomField.getFieldInput().getText().toString().isEmpty()
                        && !Patterns.EMAIL_ADDRESS.matcher(childCustomField.getFieldInput().getText().toString()).matches()) {
                    // An invalid email only shows an error and is not saved; an empty value skips
                    // this check.
                    childCustomField.getFieldInput().setError(getString(com.zalderen.R.string.custom_field_email_error));
                } else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.LINK))
                        && !childCustomField.getFieldInput().getText().toString().isEmpty()
                        && !Patterns.WEB_URL.matcher(childCustomField.getFieldInput().getText().toString()).matches()) {
                    // An invalid link is handled the same way, with an error and no save.
                    childCustomField.getFieldInput().setError(getString(com.zalderen.R.string.custom_field_link_error));
                } else if (!childCustomField.getFieldInput().getText().toString().equalsIgnoreCase(customField.getDefaultValue())) {

                    // The new text becomes the stored value, so a later edit compares against it;
                    // a change only in letter case is not saved.
                    customField.setDefaultValue(childCustomField.getFieldInput().getText().toString());
                    editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;
                    // The request is rebuilt from the current contact on each save, so `contact`
                    // must already be set.
                    contactIn = new Contact.In(contact);

                    ListCustomField customText = new ListCustomField(getContext());
                    contactIn.setCustom(customText.getRequestFieldForUpdate(customField.getId(), customField.getDefaultValue()));
                    contactDetailsPresenter.updateContact(contact.getId(), false, contactIn);
                }
            } else {
                if (hasFocus) {

                    initialValue = childCustomField.getFieldInput().getText().toString();
                    // Empty until some custom field first gains focus.
                    clickedCustomFieldName = customField.getName();
                    childCustomField.changeColorsWhenInputFocused();
                }
            }

        }
    }

    @Override
    public void onTabValuesLoaded() {
    }

    @Override
    public void onEventsFailed(int offset) {
    }

    @Override
    public void onQuestionMarkClicked(String formula) {
    }
}
