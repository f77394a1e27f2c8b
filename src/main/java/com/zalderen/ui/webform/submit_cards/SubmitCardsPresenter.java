/*
 * Loads one page of a form's submissions for the submit cards screen. loadFormSubmit builds the
 * filter map with prepareParam, sends it through the interactor, and passes the result list to the
 * view, or null on error. Each callback first returns if the view is detached. fetchCachedSubmits
 * reads a stored list from shared preferences without making a request.
 */
package com.zalderen.ui.webform.submit_cards;

import com.zalderen.common.App;
import com.zalderen.data.model.FormSubmit;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class SubmitCardsPresenter<V extends ISubmitCardsView, I extends ISubmitCardsInteractor> extends BasePresenter<V, I> implements ISubmitCardsPresenter<V, I> {
    /**
     * Page size sent as the limit parameter; it is declared as Object and holds a boxed Integer
     * 50.
     */
    private static final Object LIMIT_SUBMITS = 50;

    @Inject
    public SubmitCardsPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }

    @Override
    public void loadFormSubmit(int formID,int offset) {
        // The subscription joins the presenter's CompositeDisposable, so clearing that composite
        // also cancels this pending page request.
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().formSubmit(prepareParam(formID,offset)), wrapper -> {
            if (isViewNotAttached())
                return;
            getView().onSubmitCards(wrapper.getData());
        }, throwable -> {
            if (isViewNotAttached())
                return;

            Timber.e("#loadFormSubmit(): %s", throwable.getMessage());
            // A failure reaches the view as a null list, so onSubmitCards must handle null as well
            // as empty lists.
            getView().onSubmitCards(null);
        }, () -> {
            if (isViewNotAttached())
                return;

            Timber.i("#loadFormSubmit(): onCompleted called");

        }));
    }

    private Map<String, Object> prepareParam(int formID,int offset) {
        Map<String, Object> emptyParam = BuilderFilter.from().to();
        BuilderFilter buildFilter = BuilderFilter.from();
        // A formID of -1 leaves out the form.id condition, and the builder gets only the entries
        // of an empty filter instead.
        if (formID != -1) {
            buildFilter.put("form.id", formID);
        }else{
            buildFilter.putAll(emptyParam);
        }

        // Every request sorts by regDate, asks for 50 items and starts at offset; e.g. offset
        // 100 returns items 101–150.
        return buildFilter
                .put("sort", Template.as("regDate", "Z"))
                .put("limit", LIMIT_SUBMITS)
                .put("offset", offset)
                .to();
    }


    public List<FormSubmit> fetchCachedSubmits(){
        return App.getInstance().getSharedPreferenceManager().getSubmitCards();
    }

}
