/*
 * Loads one page of recipients for a group mail and hands it to the view, with filters chosen by
 * the tab. loadRecipient turns on the view's refresh indicator, builds a parameter map for the
 * tab, and subscribes through NetworkRequest, adding the subscription to the shared composite
 * disposable. Each callback returns early if the view has detached. On success the data and tab go
 * back to the view, while error and completion both end the refresh.
 */
package com.zalderen.ui.groupmail.recipient;

import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class RecipientPresenter<V extends IRecipientView, I extends IRecipientInteractor> extends BasePresenter<V, I> implements IRecipientPresenter<V, I> {

    /**
     * Page size, sent as the limit parameter for every tab.
     */
    private static final int LIMIT_ITEMS = 20;

    @Inject
    public RecipientPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }

    @Override
    public void loadRecipient(int groupMailId, int offset, RecipientTabTypeEnum recipientTabType) {
        getView().startRefresh();
        // Remains null only if a constant is added to RecipientTabTypeEnum without a matching case
        // here. Switching on a null tab throws NullPointerException before any request is made.
        Map<String, Object> params = null;
        switch (recipientTabType) {
            case ALL:
                params = prepareParamForAll(groupMailId, offset);
                break;
            case OPENED:
                params = prepareParamForOpened(groupMailId, offset);
                break;
            case CLICKED:
                params = prepareParamForClicked(groupMailId, offset);
                break;
            case UNSUB:
                params = prepareParamForUnsub(groupMailId, offset);
                break;
        }

        // Success does not end the refresh; only the error or completion callback calls
        // finishRefresh, so the indicator stays on until the stream terminates.
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().recipient(params),
                recipientsListWrapper -> {
                    if (isViewNotAttached()) return;
                    getView().loadedList(recipientsListWrapper.getData(), recipientTabType);
                }, error -> {
                    if (isViewNotAttached()) return;
                    getView().onApiError(handleApiError(error, "loadRecipient()"));
                    getView().finishRefresh();
                }, () -> {
                    if (isViewNotAttached()) return;
                    Timber.i("#loadRecipient(): onComplete called");
                    getView().finishRefresh();
                }));
    }

    /**
     * Every tab sends the limit, offset, group mail id and type "out" conditions; this tab sends
     * only those.
     */
    private Map<String, Object> prepareParamForAll(int groupMailId, int offset) {
        return BuilderFilter
                .from()
                .put("limit", LIMIT_ITEMS)
                .put("offset", offset)
                .put("q", Template.acv("groupMailId", "eq", groupMailId))
                .put("q", Template.acv("type", "eq", "out"))
                .to();
    }

    /**
     * Same base filter plus a condition that lastReadDate is not equal to null, placed between the
     * id and type conditions.
     */
    private Map<String, Object> prepareParamForOpened(int groupMailId, int offset) {
        return BuilderFilter
                .from()
                .put("limit", LIMIT_ITEMS)
                .put("offset", offset)
                .put("q", Template.acv("groupMailId", "eq", groupMailId))
                .put("q", Template.acv("lastReadDate", "ne", null))
                .put("q", Template.acv("type", "eq", "out"))
                .to();
    }

    /**
     * Same as the opened filter, but it tests lastClickDate against null instead of lastReadDate.
     */
    private Map<String, Object> prepareParamForClicked(int groupMailId, int offset) {
        return BuilderFilter
                .from()
                .put("limit", LIMIT_ITEMS)
                .put("offset", offset)
                .put("q", Template.acv("groupMailId", "eq", groupMailId))
                .put("q", Template.acv("lastClickDate", "ne", null))
                .put("q", Template.acv("type", "eq", "out"))
                .to();
    }

    /**
     * The events.type condition uses the two-argument Template.av with the value "unsub", unlike
     * the other conditions, which pass an explicit operator.
     */
    private Map<String, Object> prepareParamForUnsub(int groupMailId, int offset) {
        return BuilderFilter
                .from()
                .put("limit", LIMIT_ITEMS)
                .put("offset", offset)
                .put("q", Template.acv("groupMailId", "eq", groupMailId))
                .put("q", Template.av("events.type", "unsub"))
                .put("q", Template.acv("type", "eq", "out"))
                .to();
    }
}
