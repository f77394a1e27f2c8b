/*
 * Loads one page of a lead's contacts, with an optional name search, and passes it to the attached
 * view. getContactsObservable builds the query map and returns the interactor's stream with shared
 * schedulers applied; fetchContacts subscribes to it and records the subscription in the shared
 * CompositeDisposable. The fragment also calls getContactsObservable directly for its search
 * stream. The two shorter fetchContacts overloads pass a null search, so no name filter is added.
 */
package com.zalderen.ui.assign.contact;

import android.text.TextUtils;

import com.zalderen.data.model.Contact;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.data.remote.api.RxTransformers;
import com.zalderen.ui.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

import javax.inject.Inject;

public class AssignContactPresenter<V extends IAssignContactView, I extends IAssignContactInteractor> extends BasePresenter<V, I>  implements IAssignContactPresenter<V, I> {

    @Inject
    public AssignContactPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }

    /**
     * Same as asking for the first page, at offset 0, with no search.
     */
    @Override
    public void fetchContacts(int clientId) {
        fetchContacts(clientId, null, 0);
    }

    @Override
    public void fetchContacts(int clientId, int offset) {
        fetchContacts(clientId, null, offset);
    }

    @Override
    public void fetchContacts(int leadId, String search, int offset) {
        // Results are dropped if the view has detached by the time they arrive.
        getCompositeDisposable().add(NetworkRequest.perform(getContactsObservable(leadId, search, offset), wrapper -> {
            if (isViewNotAttached()) return;
            getView().onContacts(wrapper.getData(), wrapper.getMetadata());
        }, e -> {
            if (isViewNotAttached()) return;
            getView().onApiError(handleApiError(e, "fetchContacts()"));
        }));
    }

    @Override
    public Observable<ResponseWrapper<Contact.Out.Data>> getContactsObservable(int leadId, String search, int offset) {
        // Asks for the fields id, name, score and title, for active contacts of the given lead,
        // sorted by score with the "Z" flag as given.
        BuilderFilter builder = BuilderFilter.from()
                .put("f", "id")
                .put("f", "name")
                .put("f", "score")
                .put("f", "title")
                .put("q", Template.acv("active", "eq", true))
                .put("q", Template.acv("client.id", "eq", leadId))
                .put("limit", 1000)
                .put("offset", offset)
                .put("sort", Template.as("score", "Z"));

        // A null or empty search adds no name condition, so the unfiltered list is returned.
        if (!TextUtils.isEmpty(search)) {
            builder.put("q", Template.acv("name", "wc", search));
        }

        Map<String, Object> filter = builder.to();

        // RxTransformers.applySchedulers sets the threads used, so callers such as the fragment's
        // search stream can subscribe to it directly.
        return getInteractor().getContacts(filter)
                .compose(RxTransformers.applySchedulers());
    }
}
