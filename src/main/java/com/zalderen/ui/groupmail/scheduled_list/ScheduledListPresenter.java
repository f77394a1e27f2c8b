/*
 * Loads a page of scheduled mails sorted by the user's saved choice and passes the items, the
 * server total and the requested offset to the view. The sort index stored in shared preferences
 * selects an entry in Sorter.SCHEDULED_SORT. The request is added to the composite disposable, and
 * both callbacks skip their work once the view is detached.
 */
package com.zalderen.ui.groupmail.scheduled_list;

import com.zalderen.common.App;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;
import com.zalderen.ui.groupmail.scheduled_list.contract.IScheduledListInteractor;
import com.zalderen.ui.groupmail.scheduled_list.contract.IScheduledListPresenter;
import com.zalderen.util.Sorter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

import javax.inject.Inject;

public class ScheduledListPresenter<V extends IScheduledListView, I extends IScheduledListInteractor> extends BasePresenter<V, I> implements IScheduledListPresenter<V, I> {

    @Inject
    ScheduledListPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }

    @Override
    public void fetchScheduledMails(int offset) {
        int selected = App.getInstance().getSharedPreferenceManager().getSelectedSortScheduledMail();
        // The stored index must lie within SCHEDULED_SORT; an out-of-range value throws
        // ArrayIndexOutOfBoundsException before any request is made.
        Sorter.SortType sort = Sorter.SCHEDULED_SORT[selected];

        // Only sort and offset are sent; unlike the recipient request, no limit is included.
        Map<String, Object> params = BuilderFilter
                .from()
                .put("sort", sort.getTemplate())
                .put("offset", offset)
                .to();

        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().fetchScheduledMails(params),
                scheduledWrapper -> {
                    if (isViewNotAttached()) return;
                    // Passes back the offset captured when the request was made, together with the
                    // total read from the response metadata.
                    getView().showScheduledItems(scheduledWrapper.getData(), scheduledWrapper.getMetadata().getTotal(), offset);
        }, error -> {
            if (isViewNotAttached()) return;
            getView().onApiError(handleApiError(error, "fetchScheduledMails()"));
            // Only the error path hides the refresh here; the success path leaves that to the
            // view.
            getView().hideRefresh();
        }));
    }
}
