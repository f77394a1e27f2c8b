/*
 * Requests one page of forms and sends the result to the attached view. The sort comes from a
 * saved preference index into Sorter.FORMS_SORT; the query asks for prefs, filters on
 * landingPageBody and action.action, and sets sort, offset and a page size of 20. The response
 * arrives in the callbacks; both return early if the view has gone. Success goes to showForms;
 * failure goes to onApiError and then hideRefresh.
 */
package com.zalderen.ui.form;

import com.zalderen.common.App;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;
import com.zalderen.ui.form.contract.IFormListInteractor;
import com.zalderen.ui.form.contract.IFormListPresenter;
import com.zalderen.util.Sorter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class FormListPresenter<V extends IFormsListView, I extends IFormListInteractor>
        extends BasePresenter<V, I> implements IFormListPresenter<V, I> {


    @Inject
    FormListPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }

    @Override
    public void fetchFormsList(final int offset) {
        // The stored index must be within the bounds of FORMS_SORT, or the lookup on the next line
        // throws.
        int index = App.getInstance().getSharedPreferenceManager().getSelectedSortForms();
        Sorter.SortType sortType = Sorter.FORMS_SORT[index];
        // The subscription is added to the shared CompositeDisposable, so clearing that container
        // also drops a pending response.
        getCompositeDisposable().add(
                NetworkRequest.perform(getInteractor()
                        .fetchFormsList(BuilderFilter.from()
                                .put("includePrefs", true)
                                .put("q", Template.acv("landingPageBody", "eq", null))
                                .put("q", Template.acv("action.action", "ne", "EventRegistration"))
                                .put("sort", sortType.getTemplate())
                                .put("offset", offset)
                                .put("limit", 20)
                                .to()), wrapper -> {

                                    // The view can detach before the response arrives; calling
                                    // getView then would reach a view that is gone.
                                    if (isViewNotAttached()) return;
                                    // Offset is passed back so the view can tell a first page,
                                    // which replaces the list, from a later one, which is
                                    // appended; offset 40 with limit 20 asks for items 40 to 59.
                                    getView().showForms(wrapper.getData(), wrapper.getMetadata()
                                            .getTotal(), offset);
                                }, e -> {
                                    if (isViewNotAttached()) return;
                                    getView().onApiError(handleApiError(e, "fetchFormsList()"));
                                    // Only the error path hides the refresh here; on success,
                                    // showForms does it.
                                    getView().hideRefresh();
                                }));
    }

}
