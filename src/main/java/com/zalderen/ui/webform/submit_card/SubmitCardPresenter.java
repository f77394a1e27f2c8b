/*
 * Runs the submit card screen's network calls and turns their results into view callbacks. Each
 * public action wraps an interactor Observable in NetworkRequest.perform and adds the resulting
 * disposable to the shared CompositeDisposable. Success and error handlers both return early when
 * no view is attached, so responses that arrive after detach are dropped. Errors go to onApiError
 * with a tag naming the action. loadForm differs from the rest: it merges the fetched form with
 * the submission the view currently holds before reporting fields.
 */
package com.zalderen.ui.webform.submit_card;

import com.zalderen.data.model.AssignRepresentativeModel;
import com.zalderen.data.model.FormData;
import com.zalderen.data.model.FormSubmit;
import com.zalderen.data.model.User;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;
import com.zalderen.ui.webform.SimpleFieldDataEnum;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SubmitCardPresenter<V extends ISubmitCardView, I extends ISubmitCardInteractor> extends BasePresenter<V, I> implements ISubmitCardPresenter<V, I> {

    @Inject
    public SubmitCardPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }

    @Override
    public void assignToSales(long accountId, int userId, String message) {
        // Keeping the disposable lets this request be disposed along with the rest of the
        // container's contents.
        getCompositeDisposable().add(
                NetworkRequest.perform(getInteractor().assignRepresentative(accountId, new AssignRepresentativeModel.RequestModel(userId, message)),
                        responseModel -> {
                            // The check happens inside the callback, since the view may detach
                            // while the request is in flight.
                            if (isViewNotAttached()) {
                                return;
                            }
                            getView().onSuccessAssignToSales();

                        }, error -> {
                            if (isViewNotAttached()) {
                                return;
                            }
                            // The string tags which call failed when handleApiError processes the
                            // error.
                            getView().onApiError(handleApiError(error, "assignToSales"));

                        }));
    }

    @Override
    public void getUsers() {
        // The filter map combines a "q" condition on active with a "sort" entry on name, built by
        // BuilderFilter from Template values.
        getCompositeDisposable().add(
                NetworkRequest.perform(getInteractor().users(
                        BuilderFilter.from().put("q", Template.acv("active", "eq", 1))
                                .put("sort", Template.as("name", "A"))
                                .to()),
                        responseWrapperModel -> {
                            if (isViewNotAttached()) {
                                return;
                            }
                            // Users pass through filterApiKeysFromUsers before reaching the view,
                            // so the view never receives the raw response list.
                            List<User> users = filterApiKeysFromUsers(responseWrapperModel.getData());
                            getView().onUsers(users);

                        }, error -> {
                            if (isViewNotAttached()) {
                                return;
                            }
                            getView().onApiError(handleApiError(error, "getUsers"));
                        }));
    }

    @Override
    public void submitCard(int id) {
        getCompositeDisposable().add(
                NetworkRequest.perform(getInteractor().formSubmit(id),
                        responseWrapperModel -> {
                            if (isViewNotAttached()) {
                                return;
                            }
                            // Only the wrapper's data payload reaches the view.
                            getView().onSubmitCard(responseWrapperModel.getData());

                        }, error -> {
                            if (isViewNotAttached()) {
                                return;
                            }
                            getView().onApiError(handleApiError(error, "submitCard"));

                        }));
    }

    @Override
    public void loadForm(int id) {
        getCompositeDisposable().add(
                NetworkRequest.perform(getInteractor().form(id),
                        responseWrapperModel -> {
                            if (isViewNotAttached()) {
                                return;
                            }
                            // map reads the view's current submission, so provideSubmit must
                            // return the record this form belongs to at the moment the response
                            // arrives.
                            map(responseWrapperModel.getData());

                        }, error -> {
                            if (isViewNotAttached()) {
                                return;
                            }
                            getView().onApiError(handleApiError(error, "loadForm"));
                        }));
    }

    /**
     * Pairs each submitted value with the form field of the same name, ignoring case, in
     * submission order. For example, values [Email, Phone] with fields [email, phone, name] give
     * two entries, Email then Phone. A value with no matching field is dropped. Two fields that
     * differ only by case would both match and yield two entries. If any of the four inputs is
     * null, the view gets no callback at all.
     */
    private void map(FormData formData) {
        // Only reached after loadForm's view check, so getView returns the attached view here.
        FormSubmit submit = getView().provideSubmit();
        if (formData == null || submit == null || submit.getFieldValues() == null || formData.getFields() == null) {
            return;
        }

        List<FormSubmit.FieldValues> fieldValues = submit.getFieldValues();
        List<FormData.Fields> fields = formData.getFields();
        List<SimpleFieldDataEnum> fieldDataList = new ArrayList<>();
        for (FormSubmit.FieldValues fieldValue : fieldValues) {
            for (FormData.Fields field : fields) {
                // A null value name would throw here, while a null field name simply fails to
                // match.
                if (fieldValue.getName().equalsIgnoreCase(field.getName())) {
                    fieldDataList.add(new SimpleFieldDataEnum(field, fieldValue.getValue(), fieldValue.getName()));
                }
            }
        }
        // An empty list is still delivered when no names match.
        getView().onFields(fieldDataList);
    }
}
