/*
 * Loads four recipient counts for one group mail and pushes them to the view as tab counts.
 * loadAmount builds four filter maps, issues one recipient request per map and zips the four
 * responses into an int array in request order. Each map limits results to the mail id and the
 * outgoing type, and three of them add one extra condition. The subscription is added to the
 * shared composite disposable, and both callbacks return early when the view has detached.
 */
package com.zalderen.ui.groupmail.group_mail_view;

import com.zalderen.data.model.Metadata;
import com.zalderen.data.model.Recipient;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class GroupMailViewPresenter<V extends IGroupMailView, I extends IGroupMailViewInteractor> extends BasePresenter<V, I> implements IGroupMailViewPresenter<V, I> {
    @Inject
    public GroupMailViewPresenter(I mvpInteractor, CompositeDisposable compositeDisposable) {
        super(mvpInteractor, compositeDisposable);
    }

    @Override
    public void loadAmount(int id) {
        List<Observable<ResponseWrapper<Recipient>>> listOfObservables= new ArrayList<>();

        listOfObservables.add(getInteractor().recipient(prepareParamForAll(id)));
        listOfObservables.add(getInteractor().recipient(prepareParamForOpened(id)));
        listOfObservables.add(getInteractor().recipient(prepareParamForClicked(id)));
        listOfObservables.add(getInteractor().recipient(prepareParamForUnsub(id)));

        // zip emits only after all four requests respond, and if any one of them errors the
        // combined stream errors, so only the error callback runs and no counts reach the view.
        getCompositeDisposable().add(NetworkRequest.perform(
                Observable.zip(listOfObservables, item -> {
                    // Each slot stays 0 when its response or metadata is missing; for example, a
                    // missing second response gives something like [12, 0, 3, 1]. Index order
                    // follows the add order above: all, opened, clicked, unsubscribed.
                    int[] counts = new int[4];
                    if(item != null && item.length >= 4) {
                        for (int i = 0; i < 4; i++) {
                            ResponseWrapper response = (ResponseWrapper) item[i];
                            if(response != null) {
                                Metadata meta = response.getMetadata();
                                if(meta != null) {
                                    counts[i] = meta.getTotal();
                                }
                            }
                        }
                    }
                    return counts;
                })
        ,(item) -> {
            // Responses can arrive after the view has detached, and this early return keeps
            // getView() from being used then.
            if (isViewNotAttached()) return;
            getView().updateCountTabs(item);
        },(throwable) -> {
            if (isViewNotAttached()) return;
            getView().onApiError(handleApiError(throwable, "loadAmount()"));
        }));
    }

    /**
     * Matches every outgoing recipient of the mail. limit is 0, and only the metadata total of the
     * response is read.
     */
    private Map<String, Object> prepareParamForAll(int id) {
        return BuilderFilter
                .from()
                .put("limit", 0)
                .put("q", Template.acv("groupMailId", "eq", id))
                .put("q", Template.acv("type", "eq", "out"))
                .to();
    }

    /**
     * Adds a not-equal-null condition on lastReadDate to the base filter, so it counts recipients
     * whose read date is set.
     */
    private Map<String, Object> prepareParamForOpened(int id) {
        return BuilderFilter
                .from()
                .put("limit", 0)
                .put("q", Template.acv("groupMailId", "eq", id))
                .put("q", Template.acv("lastReadDate", "ne", null))
                .put("q", Template.acv("type", "eq", "out"))
                .to();
    }

    /**
     * Same as the base filter plus a not-equal-null condition on lastClickDate, for the clicked
     * tab count.
     */
    private Map<String, Object> prepareParamForClicked(int id) {
        return BuilderFilter
                .from()
                .put("limit", 0)
                .put("q", Template.acv("groupMailId", "eq", id))
                .put("q", Template.acv("lastClickDate", "ne", null))
                .put("q", Template.acv("type", "eq", "out"))
                .to();
    }

    /**
     * The events.type condition uses Template.av without an operator argument, unlike the acv
     * conditions around it.
     */
    private Map<String, Object> prepareParamForUnsub(int id) {
        return BuilderFilter
                .from()
                .put("limit", 0)
                .put("q", Template.acv("groupMailId", "eq", id))
                .put("q", Template.av("events.type",  "unsub"))
                .put("q", Template.acv("type", "eq", "out"))
                .to();
    }
}
