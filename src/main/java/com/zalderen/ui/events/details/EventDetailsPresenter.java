/*
 * Drives the event details screen. Each request goes through the interactor, each network
 * subscription joins the shared CompositeDisposable, and each callback checks that a view is still
 * attached before reporting to it. Landing page results are reduced to one page and turned into a
 * URL, and webinar data is only logged. The rest are pure helpers plus a reverse geocode of an
 * address.
 */
package com.zalderen.ui.events.details;

import android.location.Address;

import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.StandardIntegrationData;
import com.zalderen.data.model.event.Event;
import com.zalderen.data.model.event.EventPage;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.managers.ReverseGeocodeAddressTask;
import com.zalderen.ui.base.BasePresenter;
import com.zalderen.util.DateUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import timber.log.Timber;

public class EventDetailsPresenter<V extends IEventDetailsView, I extends IEventDetailsInteractor> extends BasePresenter<V, I> implements IEventDetailsPresenter<V, I> {

    @Inject
    public EventDetailsPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }

    @Override
    public void fetchLandingPage(int id) {
        // perform returns a Disposable, and adding it to the composite lets the presenter dispose
        // this request along with its others. The id is sent as a string.
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().eventPages(String.valueOf(id)), data -> {
            // The response can arrive after the view has detached, so the callback returns without
            // touching getView().
            if(isViewNotAttached())
                return;

            EventPage landingPage = extractLandingPage(data.getData());
            // With no page of type landingpage, the view hears nothing: neither a page nor an
            // error.
            if(landingPage != null)
                getView().onLandingPage(getLandingPage(landingPage));
        }, err -> {
            if(isViewNotAttached())
                return;

            getView().onApiError(handleApiError(err, "fetchLandingPage()"));
        }));
    }

    @Override
    public void fetchWebinarPage(int id) {
        StandardIntegrationData.In integrationInput = new StandardIntegrationData.In();
        integrationInput.setIntegrationId(id);
        integrationInput.setType("socialeventcontact");
        integrationInput.setTypeId("url");

        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().standardIntegrationData(integrationInput), data -> {
            if(isViewNotAttached())
                return;

            Timber.v("#fetchWebinarPage(): %s", data.toString());
        }, err -> {
            if(isViewNotAttached())
                return;

            getView().onApiError(handleApiError(err, "fetchWebinarPage()"));
        }));
    }

    @Override
    public EventPage extractLandingPage(List<EventPage> eventPages) {
        // Returns the first match in list order, so with duplicates the earliest wins. An empty
        // list gives null, and each page visited must have a non-null type.
        for(EventPage e : eventPages) {
            if(e.getType().equalsIgnoreCase("landingpage")) {
                return e;
            }
        }

        return null;
    }

    @Override
    public String getLandingPage(EventPage landingPage) {
        // Appends the page name to a fixed base, so a page named summer-fest yields that base
        // followed by summer-fest.
        return "https://event.landing.example/" + landingPage.getName();
    }

    @Override
    public void fetchLocation(String address) {
        new ReverseGeocodeAddressTask(address, new ReverseGeocodeAddressTask.Callback() {
            @Override
            public void onAddress(Address address) {
                if(isViewNotAttached())
                    return;

                getView().onAddressLocation(address);
            }

            @Override
            public void onError() {
                if(isViewNotAttached())
                    return;

                getView().onAddressLocationFailed();
            }
        }).execute();
    }

    @Override
    public String getTrackingLink(Event event, String source) {
        // Adds the lowercased source as utm_source, so page URL P with source Twitter gives
        // P?utm_source=twitter.
        return event.getPageUrl() + "?utm_source=" + source.toLowerCase();
    }

    @Override
    public boolean isLaunched(Event event) {
        // An event counts as live when it is not a draft and, per DateUtils, its date has not yet
        // passed. The date string is read with a pattern expecting milliseconds and a literal Z.
        return !event.isDraft() && !DateUtils.isPassedDate(DateUtils.parseDate(event.getDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
    }
}
