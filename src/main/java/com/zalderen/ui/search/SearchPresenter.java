/*
 * Runs quick searches and keeps a separate offset and limit for each of six result types.
 * fetchSearchResults resets every type to offset 0 and limit 3 and builds a request for the first
 * page of all types. fetchMore advances one type past the rows already fetched, asks for 5 more,
 * and puts the old paging back if the request fails. Results go to the view only while it is
 * attached. Because each step forward depends on the previous limit, the default search should
 * come before any fetchMore for paging to line up.
 */
package com.zalderen.ui.search;

import com.zalderen.data.model.QuickSearch;
import com.zalderen.data.model.QuickSearchResult;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.data.remote.api.RxTransformers;
import com.zalderen.ui.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

import javax.inject.Inject;

public class SearchPresenter<V extends ISearchView, I extends ISearchInteractor> extends BasePresenter<V, I>
        implements ISearchPresenter<V, I> {

    private int clientOffset;
    private int clientLimit;

    private int contactOffset;
    private int contactLimit;

    private int activityOffset;
    private int activityLimit;

    private int appointmentOffset;
    /**
     * This is the only limit that starts nonzero. Before any default search, a fetchMore steps
     * appointments by 3 from offset 0, while the other types step by 5.
     */
    private int appointmentLimit = 3;

    private int opportunityOffset;
    private int opportunityLimit;

    private int orderOffset;
    private int orderLimit;


    @Inject
    public SearchPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }

    /**
     * fetch more results from server and update response
     * @param searchQuery
     * @param searchResultType
     */
    @Override
    public void fetchMore(String searchQuery, QuickSearchResult.QuickSearchResultType searchResultType) {

        // Captured before prepareParameters moves the offset forward, so that a failed request can
        // restore this type's paging and a retry asks for the same page.
        final int[] previousPaging = getPaging(searchResultType);
        getCompositeDisposable().add(NetworkRequest.perform(
                getInteractor().quickSearch(prepareParameters(searchQuery,searchResultType))
                        .map(QuickSearch::getData),
                (response) -> {

                    if (isViewNotAttached())
                        return;

                    getView().onSearchResultsFetched(response,true,searchResultType);

                },
                error -> {

                    // Restored even when the view has detached, so that later paging stays
                    // consistent.
                    setPaging(searchResultType, previousPaging);

                    if (isViewNotAttached())
                        return;

                    getView().onApiError(handleApiError(error,"fetchMore()"));

                }));

    }



    /**
     * fetch default search results from server
     * @param searchQuery
     * @return
     */
    Observable<QuickSearch.Data> fetchSearchResults(String searchQuery) {

        // The paging reset inside prepareParameters happens as soon as this method is called,
        // whether or not the returned Observable is ever subscribed.
        return getInteractor().quickSearch(prepareParameters(searchQuery))
                .map(QuickSearch::getData)
                .compose(RxTransformers.applySchedulers());
    }


    /**
     * prepare parameters for search query
     * @param query
     * @return
     */
    private Map<String, Object> prepareParameters(String query) {


        // First page size for every type. getNextSearchOffset recognizes a limit of 3 and steps by
        // 3 after it.
        int LIMIT = 3;


        clientOffset = 0;
        clientLimit = LIMIT;

        contactOffset = 0;
        contactLimit = LIMIT;

        opportunityOffset = 0;
        opportunityLimit = LIMIT;

        orderOffset = 0;
        orderLimit = LIMIT;

        appointmentOffset = 0;
        appointmentLimit = LIMIT;

        activityOffset = 0;
        activityLimit = LIMIT;



        // Carries the paging keys of all six types, along with the query and sort entries.
        return BuilderFilter.from()
                .put("clientLimit", clientLimit)
                .put("clientOffset", clientOffset)
                .put("contactLimit", contactLimit)
                .put("contactOffset", contactOffset)
                .put("appointmentOffset", appointmentOffset)
                .put("appointmentLimit", appointmentLimit)
                .put("orderLimit", orderLimit)
                .put("orderOffset", orderOffset)
                .put("opportunityLimit", opportunityLimit)
                .put("opportunityOffset", opportunityOffset)
                .put("activityLimit", activityLimit)
                .put("activityOffset", activityOffset)
                .put("q", Template.acv("searchValue", "src", query))
                .put("sort", Template.as("name", "A"))
                .to();
    }


    /**
     * prepare parameters for fetching the next page of one result type
     * @param text
     * @param resultType
     * @return
     */
    private Map<String,Object> prepareParameters(String text, QuickSearchResult.QuickSearchResultType resultType) {


        // Page size for each later request.
        int LIMIT = 5;

        // Only the chosen type's paging keys are added below. A type with no case leaves the map
        // with just q and sort and changes no state.
        BuilderFilter params = BuilderFilter.from()
                .put("q", Template.acv("searchValue", "src", text))
                .put("sort", Template.as("name", "A"));

        // A null resultType makes this switch throw a NullPointerException.
        switch (resultType) {

            case COMPANY:

                // The offset is computed from the old limit before the limit becomes 5. Example:
                // after the default search, offset 0 and limit 3 give offset 3; the next call
                // gives 3 + 5 = 8.
                clientOffset = getNextSearchOffset(clientOffset,clientLimit);
                clientLimit = LIMIT;

                params.put("clientLimit", clientLimit)
                        .put("clientOffset", clientOffset);

                break;

            case CONTACT:

                contactOffset = getNextSearchOffset(contactOffset,contactLimit);
                contactLimit = LIMIT;

                params.put("contactLimit", contactLimit)
                        .put("contactOffset", contactOffset);

                break;

            case OPPORTUNITY:

                opportunityOffset = getNextSearchOffset(opportunityOffset,opportunityLimit);
                opportunityLimit = LIMIT;

                params.put("opportunityLimit", opportunityLimit)
                        .put("opportunityOffset", opportunityOffset);

                break;

            case ORDER:

                orderOffset = getNextSearchOffset(orderOffset,orderLimit);
                orderLimit = LIMIT;

                params.put("orderLimit", orderLimit)
                        .put("orderOffset", orderOffset);

                break;

            case APPOINTMENT:

                appointmentOffset = getNextSearchOffset(appointmentOffset,appointmentLimit);
                appointmentLimit = LIMIT;

                params.put("appointmentOffset", appointmentOffset)
                        .put("appointmentLimit", appointmentLimit);

                break;

            case ACTIVITY:

                activityOffset = getNextSearchOffset(activityOffset,activityLimit);
                activityLimit = LIMIT;

                params.put("activityOffset", activityOffset)
                        .put("activityLimit", activityLimit);

                break;
        }


        return params.to();
    }



    /**
     * Returns the current offset and limit of one result type.
     */
    private int[] getPaging(QuickSearchResult.QuickSearchResultType resultType) {
        // Returns a new pair {offset, limit} each time. Unlisted types get {0, 0}.
        switch (resultType) {
            case COMPANY: return new int[]{clientOffset, clientLimit};
            case CONTACT: return new int[]{contactOffset, contactLimit};
            case OPPORTUNITY: return new int[]{opportunityOffset, opportunityLimit};
            case ORDER: return new int[]{orderOffset, orderLimit};
            case APPOINTMENT: return new int[]{appointmentOffset, appointmentLimit};
            case ACTIVITY: return new int[]{activityOffset, activityLimit};
            default: return new int[]{0, 0};
        }
    }

    /**
     * Puts back the offset and limit of one result type.
     */
    private void setPaging(QuickSearchResult.QuickSearchResultType resultType, int[] paging) {
        // Takes a pair from getPaging. Unlisted types are left untouched.
        switch (resultType) {
            case COMPANY: clientOffset = paging[0]; clientLimit = paging[1]; break;
            case CONTACT: contactOffset = paging[0]; contactLimit = paging[1]; break;
            case OPPORTUNITY: opportunityOffset = paging[0]; opportunityLimit = paging[1]; break;
            case ORDER: orderOffset = paging[0]; orderLimit = paging[1]; break;
            case APPOINTMENT: appointmentOffset = paging[0]; appointmentLimit = paging[1]; break;
            case ACTIVITY: activityOffset = paging[0]; activityLimit = paging[1]; break;
            default: break;
        }
    }

    /**
     * A limit of 3 means the first page of 3 has been fetched. Any other limit, including the
     * initial 0, steps by 5.
     */
    private  int getNextSearchOffset(int previousOffset, int previousLimit) {
        return previousOffset + (previousLimit == 3 ? 3 : 5 );
    }

}
