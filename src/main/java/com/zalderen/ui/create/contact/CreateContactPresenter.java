/*
 * Drives the contact creation screen. Each public method requests data through the interactor and
 * passes the stream to NetworkRequest.perform with a success callback and an error callback. It
 * then adds the returned disposable to the shared CompositeDisposable. Every callback first checks
 * whether the view is still attached and returns early if not. Otherwise it forwards the result to
 * the matching view callback, or sends the error through handleApiError, tagged with the method
 * name, before calling onApiError.
 */
package com.zalderen.ui.create.contact;

import com.zalderen.data.model.Contact;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.ResponseField;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;
import com.zalderen.ui.create.CreateType;
import com.zalderen.ui.widget.ListCustomField;
import com.zalderen.util.Utils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class CreateContactPresenter<V extends ICreateContactView, I extends ICreateContactInteractor> extends BasePresenter<V, I> implements ICreateContactPresenter<V, I> {

    @Inject
    public CreateContactPresenter(I interactor, CompositeDisposable compositeDisposable) {
        super(interactor, compositeDisposable);
    }

    @Override
    public void fetchCustomFields(List<ListCustomField.RequestField> propertiesFields, List<ResponseField> fields, boolean showing) {
        // Progress is shown here, and hidden on both success and error, only when showing is true,
        // so a silent refresh leaves the indicator untouched.
        if (showing)
            getView().showProgress();
        // The type key is the enum name lowercased, so CONTACT is requested as contact. The
        // response list is filtered against fields, split into single parcels so each one can get
        // its default value, and then gathered back into one list.
        getCompositeDisposable().add(
            NetworkRequest.perform(getInteractor().customFieldsParcel(CreateType.CONTACT.name().toLowerCase())
                .map(child -> Utils.resolveFilteredCustomFieldParcelList(child.getData(), fields, getSelf()))
                .flatMapIterable(child -> child)
                .map(child -> {
                    // Changes the parcel in place and passes the same object on down the stream.
                    setDefaultValueToCustomField(propertiesFields, child);
                    return child;
                })
                .toList(),
                response -> {
                    // Returning early when the view has detached avoids calling into a screen that
                    // is gone.
                    if (isViewNotAttached())
                        return;
                    getView().onCustomFieldsFetched(response);
                    if (showing)
                        getView().hideProgress();
                }
                , (error) -> {
                    if (isViewNotAttached())
                        return;
                    getView().onApiError(handleApiError(error, "fetchCustomFields()"));
                    if (showing)
                        getView().hideProgress();
                })
        );
    }

    @Override
    public void createContact(boolean setConfirmed, final Contact.In contactIn) {
        // The error path hides progress before reporting. The success path unwraps the contact
        // data from ItemData and passes it straight to onContactCreated.
        getCompositeDisposable().addAll(
            NetworkRequest.perform(getInteractor().contacts(setConfirmed, contactIn)
                .map(ItemData::getData), data -> {
                if (isViewNotAttached())
                    return;
                getView().onContactCreated(data);
            }, (error) -> {
                if (isViewNotAttached())
                    return;
                getView().hideProgress();
                getView().onApiError(handleApiError(error, "createContact()"));
            })
        );
    }

    @Override
    public void fetchContactCategoryTypes(String categoryName) {
        // The category name becomes a query map built by prepareCategoryParameters, and the
        // wrapper is unwrapped to its data list before it reaches the view.
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().fetchContactCategoryTypes(prepareCategoryParameters(categoryName))
                .map(ResponseWrapper::getData),
            response -> {
                if (isViewNotAttached())
                    return;
                getView().onContactCategoriesFetched(response);
                getView().hideProgress();
            }, (error) -> {
                if (isViewNotAttached())
                    return;

                getView().onApiError(handleApiError(error, "fetchContactCategoryTypes()"));
                getView().hideProgress();
            }));
    }

    @Override
    public void fetchSuggestedEmail(int accountId, Map<String, String> params) {
        // Unlike the Observable-based calls, this method and fetchDuplicateEmail take the
        // interactor's Single as is and unwrap getData inside the success callback.
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().fetchSuggestedEmail(accountId, params),
            suggestedEmail -> {
                if (isViewNotAttached())
                    return;
                getView().onSuggestedEmailFetched(suggestedEmail.getData());
            }, (error) -> {
                if (isViewNotAttached())
                    return;
                getView().onApiError(handleApiError(error, "fetchSuggestedEmail()"));
            })
        );
    }

    @Override
    public void fetchDuplicateEmail(int contactId, Map<String, Object> params) {
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().fetchEmailDuplicates(contactId, params),
            duplicateEmails -> {
                if (isViewNotAttached())
                    return;
                getView().onDuplicateEmailsFetched(duplicateEmails.getData());
            }, (error) -> {
                if (isViewNotAttached())
                    return;
                getView().onApiError(handleApiError(error, "fetchDuplicateEmail()"));
            })
        );
    }

    /**
     * Copies the value of a request field whose id matches into the parcel's default value, as a
     * string. A null or empty list leaves the parcel unchanged, and so does a match whose value is
     * null. The loop does not stop at the first match, so with duplicate ids the last non-null
     * value wins: ids 5 and 5 with values 3 then 7 give a default of 7.
     */
    private void setDefaultValueToCustomField(List<ListCustomField.RequestField> propertiesFields, CustomFieldParcel currentField) {
        if (propertiesFields != null && !propertiesFields.isEmpty()) {
            for (int i = 0; i < propertiesFields.size(); i++) {
                if (propertiesFields.get(i).getId() == currentField.getId()) {
                    if (propertiesFields.get(i).getValue() != null) {
                        currentField.setDefaultValue(propertiesFields.get(i).getValue().toString());
                    }
                }
            }
        }
    }

    /**
     * Builds the filter map with a q entry from Template.acv over name, src and the given value,
     * plus a sort entry on name with the flag false.
     */
    private Map<String, Object> prepareCategoryParameters(String categoryValue) {
        return BuilderFilter.from()
            .put("q", Template.acv("name", "src", categoryValue))
            .put("sort", "name", false)
            .to();
    }


}
