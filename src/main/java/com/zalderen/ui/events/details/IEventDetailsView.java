/*
 * Declares the callbacks the event details presenter uses to hand results back: a landing page
 * URL, a webinar page, or a geocoded address or its failure.
 */
package com.zalderen.ui.events.details;

import android.location.Address;

import com.zalderen.ui.base.BaseView;

public interface IEventDetailsView extends BaseView {

    void onLandingPage(String landingPage);

    void onWebinarPage(String webinarPage);

    void onAddressLocation(Address address);
    void onAddressLocationFailed();
}
