/*
 * Loads the sent mail list page by page and keeps a copy of it in shared preferences. loadSent
 * builds its query from the stored sort choice, runs it through NetworkRequest.perform and adds
 * the disposable to the shared CompositeDisposable. The refresh overloads all lead into loadSent,
 * and every callback returns early when no view is attached.
 */
package com.zalderen.ui.groupmail.sent;

import com.zalderen.common.App;
import com.zalderen.data.model.SentData;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;
import com.zalderen.util.Sorter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class SentPresenter<V extends ISentView, I extends ISentInteractor> extends BasePresenter<V, I> implements ISentPresenter<V, I> {

    @Inject
    public SentPresenter(I interactor, CompositeDisposable compositeDisposable) {
        super(interactor, compositeDisposable);
    }

    @Override
    public void loadSent(int id, int offset) {
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().sentList(prepareParam(id, offset)),
                response -> {
                    if (isViewNotAttached()) return;
                    getView().onRefresh(response.getData(), offset, response.getMetadata().getTotal());
                }, error -> {
                    if (isViewNotAttached()) return;
                    getView().onApiError(handleApiError(error,"loadSent"));
                    // After the error is reported, the view still gets onRefresh, with a null list
                    // and a total of 0 for that offset.
                    getView().onRefresh(null, offset, 0);
                }, () -> {
                    if (isViewNotAttached()) return;
                    Timber.i("#loadSent(): onCompleted called");
                    // finishRefresh is called only from this completion callback.
                    getView().finishRefresh();
                }));
    }

    /**
     * Each overload reloads through loadSent, and the first two start at offset 0.
     */
    public void refresh() {
        loadSent(-1,0);
    }

    public void refresh(int id) {
        loadSent(id,0);
    }

    public void refresh(int id, int offset) {loadSent(id, offset);
    }

    /**
     * Uses the saved sort index to pick an entry of Sorter.SENT_SORT, so the stored value must be
     * a valid index into that array or the lookup throws.
     */
    public Sorter.SortType getSortType() {
        int selected = App.getInstance().getSharedPreferenceManager().getSelectedSortSentMail();
        return Sorter.SENT_SORT[selected];
    }

    /**
     * Asks for non-archived entries with status SENT, 20 per page, with the saved sort placed
     * before the status sort; for example, offset 40 asks for entries 41 to 60.
     */
    private Map<String, Object> prepareParam(int id, int offset) {
        return BuilderFilter.from()
                .put("q", Template.acv("isArchived", "eq", false))
                .put("q", Template.acv("status", "eq", new String[]{"SENT"}))
                .put("sort", getSortType().getTemplate())
                .put("sort", Template.as("status", "A"))
                .put("limit", 20)
                .put("offset", offset)
                .to();
    }

    public void cacheSents(List<SentData> sentDataList) {
        // A null list leaves the existing cache as it is instead of clearing it.
        if(sentDataList != null){
            App.getInstance().getSharedPreferenceManager().setSentList(sentDataList);
        }
    }

    public List<SentData> fetchCachedSents() {
        return App.getInstance().getSharedPreferenceManager().getSentList();
    }

    public void clearCacheSents() {
        App.getInstance().getSharedPreferenceManager().removeSentList();
    }

}
