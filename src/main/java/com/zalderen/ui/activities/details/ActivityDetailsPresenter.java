/*
 * Drives the activity details screen. Each public method starts one network request through the
 * interactor, wraps it with NetworkRequest.perform, adds the resulting disposable to the shared
 * CompositeDisposable, and reports the outcome to the view. Most callbacks check isViewNotAttached
 * before using the view, so a response that arrives after the view has detached is dropped.
 * Closing an activity also posts an UpdateCalendarEvent on the default EventBus. A counter of
 * outstanding loads, read through getNumberOfRequestsToMake, is lowered by some of the request
 * callbacks.
 */
package com.zalderen.ui.activities.details;

import com.zalderen.data.model.ResponseField;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.event.UpdateCalendarEvent;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;
import com.zalderen.ui.create.CreateType;
import com.zalderen.util.AppUtils;
import com.zalderen.util.Utils;

import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ActivityDetailsPresenter<V extends IActivityDetailsView, I extends IActivityDetailsInteractor> extends BasePresenter<V, I> implements IActivityDetailsPresenter<V, I> {
    /**
     * Starts at 2. It is decremented once per finished request, on success or error, in
     * loadEditActivity, loadFollowUpActivity and fetchContact, and in loadCustomFields only when
     * showProgress is true. Nothing here resets it: for example, an edit load followed by a
     * contact fetch leaves it at 0.
     */
    private int numberOfRequestsToMake = 2;

    @Inject
    ActivityDetailsPresenter(I mvpInteractor, CompositeDisposable compositeDisposable) {
        super(mvpInteractor, compositeDisposable);
    }

    @Override
    public void loadEditActivity(int id, boolean showProgress) {
        // Progress is shown only when a view is attached and the caller asked for it; the request
        // is sent either way.
        if (isViewNotAttached() == false && showProgress)
            getView().showProgress();

        // Results are handled in doOnNext and doOnError side effects inside the chain, so this
        // call to perform gets no separate success and error consumers.
        getCompositeDisposable().add(NetworkRequest.perform(
                getInteractor().activity(id)
                .doOnNext(data -> {
                    // Decremented before the attachment check, so the count drops even when the
                    // view is gone.
                    numberOfRequestsToMake--;
                    if (isViewNotAttached())
                        return;

                    getView().hideProgress();
                    // getData unwraps the ItemData envelope into the activity handed to the view.
                    getView().onEditActivity(data.getData());
                })
                .doOnError(error -> {
                    numberOfRequestsToMake--;
                    if (isViewNotAttached())
                        return;

                    getView().hideProgress();
                    getView().onApiError(handleApiError(error, "loadEditActivity()"));
                })));
    }

    @Override
    public void loadFollowUpActivity(int id, boolean showProgress) {
        if (isViewNotAttached() == false && showProgress)
            getView().showProgress();

        // Same request as loadEditActivity. Only the view callback differs, which lets the view
        // tell an edit load from a follow-up load.
        getCompositeDisposable().add(NetworkRequest.perform(
                getInteractor().activity(id)
                        .doOnNext(data -> {
                            numberOfRequestsToMake--;
                            if (isViewNotAttached())
                                return;

                            getView().hideProgress();
                            getView().onFollowUpActivity(data.getData());
                        })
                        .doOnError(error -> {
                            numberOfRequestsToMake--;
                            if (isViewNotAttached())
                                return;

                            getView().hideProgress();
                            getView().onApiError(handleApiError(error,
                                    "loadFollowUpActivity()"));
                        })));
    }

    @Override
    public void deleteActivity(Activity.Out.Data activity) {
        // A null activity is ignored silently: no progress, no request, no callback.
        if (isNullData(activity))
            return;

        if (!isViewNotAttached())
            getView().showProgress();

        // Unlike the load methods, this passes success and error consumers to perform and leaves
        // the request counter untouched.
        getCompositeDisposable().add(NetworkRequest.perform(
                getInteractor().deleteActivity(activity.getId()),
                out -> {
                    if (isViewNotAttached())
                        return;

                    getView().hideProgress();
                    getView().onDeleteActivity();
                },
                error -> {
                    if (isViewNotAttached())
                        return;

                    getView().hideProgress();
                    getView().onApiError(handleApiError(error, "deleteActivity()"));
                }));
    }

    @Override
    public void closeActivity(Activity.Out.Data activity) {
        if (isNullData(activity))
            return;

        // Stamps the close date with the current time, formatted as year-month-day hour:minute in
        // the AppUtils default locale. The passed object is changed in place before Activity.In is
        // built from it, so the caller sees the new close date even if the request fails.
        activity.setCloseDate(new SimpleDateFormat("yyyy-MM-dd HH:mm",
                AppUtils.getDefaultLocale()).format(new Date()));

        getCompositeDisposable().add(NetworkRequest.perform(
                getInteractor().closeActivity(new Activity.In(activity), activity.getId()),
                data -> {
                    if (isViewNotAttached())
                        return;

                    // Posted only while a view is attached and before onCloseActivity, so calendar
                    // subscribers hear about each successful close that reaches the view.
                    EventBus.getDefault().post(new UpdateCalendarEvent());
                    getView().onCloseActivity();
                },
                error -> {
                    if (isViewNotAttached())
                        return;

                    getView().onApiError(handleApiError(error, "closeActivity()"));
                }));
    }

    @Override
    public void loadCustomFields(List<ResponseField> responseFields, boolean showProgress) {
        if (showProgress) getView().showProgress();
        // The type string comes from CreateType.ACTIVITY.name() lowercased with Locale.ROOT, so it
        // does not depend on the device locale. map runs the wrapper's list through
        // Utils.resolveFilteredCustomFieldParcelList against responseFields, so the view receives
        // the filtered list.
        getCompositeDisposable().add(
                NetworkRequest.perform(
                        getInteractor()
                                .customFieldsParcel(CreateType.ACTIVITY.name().toLowerCase(Locale.ROOT))
                                .map(wrapper ->
                                        Utils.resolveFilteredCustomFieldParcelList(wrapper.getData(),
                                                responseFields, getSelf())), customField -> {
                            // The counter change and hideProgress depend on showProgress, so a
                            // silent reload neither counts nor hides a spinner; hideProgress runs
                            // before the attachment check.
                            if (showProgress) {
                                numberOfRequestsToMake--;
                                getView().hideProgress();
                            }
                            if (isViewNotAttached())
                                return;

                            getView().onCustomField(customField);
                        }, error -> {
                            if (showProgress) {
                                numberOfRequestsToMake--;
                                getView().hideProgress();
                            }
                            if (isViewNotAttached())
                                return;
                            getView().onApiError(handleApiError(error, "loadCustomFields()"));
                        }));
    }

    @Override
    public void fetchContact(int id) {
        // Progress is always shown here; this method has no showProgress flag.
        getView().showProgress();
        getCompositeDisposable().add(
                NetworkRequest.perform(getInteractor().contactOut(id), data -> {
                    numberOfRequestsToMake--;
                    if (isViewNotAttached())
                        return;

                    // The contact is delivered before progress is hidden, the reverse order of the
                    // other success paths.
                    getView().onLoadContact(data.getData());
                    getView().hideProgress();
                }, error -> {
                    numberOfRequestsToMake--;
                    if (isViewNotAttached())
                        return;
                    getView().hideProgress();
                    getView().onApiError(handleApiError(error, "fetchContact()"));
                }));
    }

    @Override
    public void updateActivity(int id, Activity.In body) {
        // Shows no progress and leaves the counter alone; the whole ItemData wrapper, not its
        // data, goes to onUpdateActivity.
        getCompositeDisposable().add(
                NetworkRequest.perform(getInteractor().activities(id, body), data -> {
                    if (isViewNotAttached())
                        return;

                    getView().onUpdateActivity(data);
                }, error -> {
                    if (isViewNotAttached())
                        return;
                    getView().onApiError(handleApiError(error, "updateActivity()"));
                }));
    }

    @Override
    public void addContactEmail(int id, String email) {
        // The map produced by BuilderFilter.to() holds one entry keyed "email", so only that field
        // is sent with the contact update.
        BuilderFilter filters = BuilderFilter.from().put("email", email);
        getCompositeDisposable().add(NetworkRequest.perform(
                getInteractor().updateContactFields(id, filters.to()), data -> {
                    if (isViewNotAttached())
                        return;

                    getView().onAddedContactEmail(data.getData());
                }, error -> {
                    if (isViewNotAttached())
                        return;

                    getView().onApiError(handleApiError(error, "addContactEmail()"));
                }));
    }

    /**
     * Gives read access to the counter; callers decide for themselves what a given value means.
     */
    public int getNumberOfRequestsToMake() {
        return numberOfRequestsToMake;
    }

    private boolean isNullData(Activity.Out.Data activity) {
        return activity == null;
    }
}
