/*
 * Loads pages of form submissions through the interactor and reports them to the attached
 * ISubmitView. Every refresh overload ends in loadFormSubmit, which builds the query in
 * prepareParam, runs it through NetworkRequest and adds the subscription to the shared
 * CompositeDisposable. Each callback returns early when no view is attached. A success passes the
 * data, the requested offset and the server total to onRefresh, while an error or completion calls
 * finishRefresh.
 */
package com.zalderen.ui.webform;

import android.text.TextUtils;

import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.filters.FilterParameters;
import com.zalderen.filters.FilterValue;
import com.zalderen.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class SubmitPresenter<V extends ISubmitView, I extends ISubmitInteractor> extends BasePresenter<V, I> implements ISubmitPresenter<V, I> {

    @Inject
    public SubmitPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }

    @Override
    public void loadFormSubmit(int formId, int offset) {
        // The offset is captured and passed back so the view can tell a first page from a later
        // one.
        getCompositeDisposable().add(
                NetworkRequest.perform(getInteractor().formSubmit(prepareParam(formId, offset)),
                        (res) -> {
                            if (isViewNotAttached()) {
                                return;
                            }
                            getView().onRefresh(res.getData(), offset, res.getMetadata().getTotal());
                        }, (throwable) -> {
                            if (isViewNotAttached()) {
                                return;
                            }
                            getView().onApiError(handleApiError(throwable, "loadFormSubmit"));
                            getView().finishRefresh();
                        }, () -> {
                            if (isViewNotAttached()) {
                                return;
                            }
                            Timber.i("#loadFormSubmit(): onComplete called");
                            getView().finishRefresh();
                        })
        );
    }

    /**
     * All forms from offset 0, with the view's filters applied.
     */
    public void refresh() {
        loadFormSubmit(-1, 0);
    }

    public void refresh(int formId) {
        loadFormSubmit(formId, 0);
    }

    public void refresh(int formId, int offset) {
        loadFormSubmit(formId, offset);
    }


    // A form id of -1 means "all forms", in which case the view's filters apply
    private Map<String, Object> prepareParam(int formId, int offset) {
        // Page size is fixed at 20, so offsets advance in steps of 20.
        BuilderFilter filter = BuilderFilter.from().put("sort", Template.as("regDate", "Z"))
                .put("limit", 20)
                .put("offset", offset);
        // A specific form id ignores the view's filters altogether.
        if (formId != -1) {
            filter.put("form.id", formId);
            return filter.to();
        } else {
            // The filter params go in first and the builder params on top, so sort, limit and
            // offset from the builder win wherever the keys match.
            Map<String, Object> params = getParams();
            Map<String, Object> builderParams = filter.to();
            params.putAll(builderParams);
            return params;
        }
    }

    private Map<String, Object> getParams() {
        // Needs an attached view, because the filters are read from it when the request is built.
        FilterParameters filterParameters = getView().getFilterParameters();
        BuilderFilter filter = BuilderFilter.from().put("sort", Template.as("processedDate", "Z"));
        if (filterParameters.hasLteDate("date")) {
            filter.put("q", Template.acv("processedDate", "lte", filterParameters.getLteDate("date")));
        }
        if (filterParameters.hasGteDate("date")) {
            filter.put("q", Template.acv("processedDate", "gte", filterParameters.getGteDate("date")));
        }
        if (filterParameters.hasParam("score")) {
            FilterValue scoreValue = filterParameters.getFilterValue("score");
            if (scoreValue != null) {
                // The value's key holds the minimum score and its label the maximum; key "30" and
                // label "80" give score gte 30 and lte 80. Text that is not numeric makes parseInt
                // throw.
                if (!TextUtils.isEmpty(scoreValue.getKey())) {
                    filter.put("q", Template.acv("score", "gte", Integer.parseInt(scoreValue.getKey())));
                }
                if (!TextUtils.isEmpty(scoreValue.getLabel())) {
                    filter.put("q", Template.acv("score", "lte", Integer.parseInt(scoreValue.getLabel())));
                }
            }
        }
        if (filterParameters.hasParam("contacts")) {
            filter.put("q", Template.acv("contact.id", "eq", filterParameters.getParamAsIntArray("contacts")));
        }
        if (filterParameters.hasParam("company")) {
            filter.put("q", Template.acv("client.name", "src", filterParameters.getParam("company")));
        }
        if (filterParameters.hasParam("pages")) {
            // Pages are sent under their own key rather than as a "q" condition.
            filter.put("pages.url", filterParameters.getParam("pages"));
        }
        if (filterParameters.hasParam("forms")) {
            filter.put("q", Template.acv("form.id", "eq", filterParameters.getParamAsIntArray("forms")));
        }
        if (filterParameters.hasParam("company_journey")) {
            filter.put("q", Template.acv("client.journeyStep", "eq", filterParameters.getParamAsArray("company_journey")));
        }
        if (filterParameters.hasParam("contact_journey")) {
            filter.put("q", Template.acv("contact.journeyStep", "eq", filterParameters.getParamAsArray("contact_journey")));
        }
        return filter.to();
    }
}
