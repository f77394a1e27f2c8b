/*
 * Handles actions on a single activity: deleting it, closing it, passing it to the view for
 * follow-up, and loading a set of activities by id. Each network call goes through NetworkRequest
 * and is added to the CompositeDisposable from BasePresenter. Every callback returns early if the
 * view has detached, before touching it. A null activity is ignored and no call is made.
 */
package com.zalderen.ui.activities.holder;

import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.event.UpdateCalendarEvent;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.activities.holder.contract.IActivityDetailsHolderInteractor;
import com.zalderen.ui.activities.holder.contract.IActivityDetailsHolderPresenter;
import com.zalderen.ui.activities.holder.contract.IActivityDetailsHolderView;
import com.zalderen.ui.base.BasePresenter;
import com.zalderen.util.AppUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ActivityDetailsHolderPresenter<V extends IActivityDetailsHolderView, I extends IActivityDetailsHolderInteractor>
        extends BasePresenter<V, I>
        implements IActivityDetailsHolderPresenter<V, I> {
    /**
     * Injected with the interactor that makes the requests and the container that collects their
     * subscriptions.
     */
    @Inject
    ActivityDetailsHolderPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }

    @Override
    public void deleteActivity(Activity.Out.Data activity) {
        // Progress is shown before the request and hidden in both the success and error callbacks.
        if (isNullData(activity))
            return;
        getView().showProgress();
        getCompositeDisposable()
                .add(NetworkRequest.perform(getInteractor().deleteActivity(activity.getId()),
                        response -> {
                            if (isViewNotAttached())
                                return;
                            getView().hideProgress();
                            getView().onDeleteActivity();
                        },
                        e -> {
                            if (isViewNotAttached())
                                return;
                            getView().hideProgress();
                            getView().onApiError(handleApiError(e, "deleteActivity()"));
                        })
                );
    }

    @Override
    public void followUpActivity(Activity.Out.Data activity) {
        if (isNullData(activity))
            return;
        // Makes no request; the view handles the follow-up itself.
        getView().onFollowUpActivity(activity);
    }

    @Override
    public void closeActivity(Activity.Out.Data activity) {
        if (isNullData(activity))
            return;
        // Stamps the current local time in yyyy-MM-dd HH:mm onto the caller's object before it is
        // wrapped in Activity.In and sent.
        activity.setCloseDate(new SimpleDateFormat("yyyy-MM-dd HH:mm", AppUtils.getDefaultLocale()).format(new Date()));
        // No progress indicator is shown while closing.
        getCompositeDisposable()
                .add(NetworkRequest.perform(getInteractor().closeActivity(new Activity.In(activity), activity.getId()),
                        closed -> {
                            if (isViewNotAttached())
                                return;
                            // On success only, calendar listeners are notified before the view.
                            EventBus.getDefault().post(new UpdateCalendarEvent());
                            getView().onCloseActivity();
                        },
                        e -> {
                            if (isViewNotAttached())
                                return;
                            getView().onApiError(handleApiError(e, "close()"));
                        })
                );
    }

    @Override
    public void fetchActivities(int[] activityIds) {
        // Filter built with Template.acv on id with eq and the given ids, sorted by id with the A
        // option.
        Map<String, Object> cond = BuilderFilter.from()
                .put("q", Template.acv("id", "eq", activityIds))
                .put("sort", Template.as("id", "A"))
                .to();

        // Unlike the other actions, this one checks that the view is attached before showing
        // progress.
        if (!isViewNotAttached()) {
            getView().showProgress();
        }
        getCompositeDisposable()
                .add(NetworkRequest.perform(getInteractor().activities(cond),
                        response -> {
                            if (isViewNotAttached())
                                return;
                            getView().hideProgress();
                            List data = response.getData();
                            // The response list is copied into a new ArrayList before it reaches
                            // the view, with 0 as the second argument.
                            getView().onActivities(new ArrayList<>(data), 0);
                        },
                        e -> {
                            if (isViewNotAttached())
                                return;
                            getView().hideProgress();
                            getView().onApiError(handleApiError(e, "refresh()"));
                        })
                );
    }

    private boolean isNullData(Activity.Out.Data activity) {
        return activity == null;
    }
}
